/*
 * Declares the remote interface for annuity-certain values: accumulated and present values of unit
 * payments, each in arrears or in advance, and a continuous series of payments. Every method may
 * throw ValueOfAnnuityCertainDemoException once ValueOfAnnuityCertainBean's budget of 250 calls is
 * spent, and RemoteException from the transport.
 */
package com.syvodex.ejb.finance.interest;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ValueOfAnnuityCertain extends EJBObject
{
  public double
         accumulatedSeriesOfPayments(double periodicCompoundingRate,
                                     int numberOfPeriods)
         throws ValueOfAnnuityCertainDemoException, RemoteException;

  public double
         accumulatedSeriesOfPaymentsInAdvance(double periodicCompoundingRate,
                                              int numberOfPeriods)
         throws ValueOfAnnuityCertainDemoException, RemoteException;

  public double
         paymentsOfOnePerInterval(double periodicCompoundingRate,
                                  int numberOfPeriods)
         throws ValueOfAnnuityCertainDemoException, RemoteException;

  public double
         paymentsOfOnePerIntervalInAdvance(double periodicCompoundingRate,
                                           int numberOfPeriods)
         throws ValueOfAnnuityCertainDemoException, RemoteException;

  /**
   * This is the only method that also declares InterestException. ValueOfAnnuityCertainBean raises
   * it when the periodic rate does not exceed the annual rate.
   */
  public double
         continuousSeriesOfPaymentsAtEndOfInterval(double periodicCompoundingRate,
                                                   double annualCompoundingRate,
                                                   double annualPaymentRate)
         throws InterestException, ValueOfAnnuityCertainDemoException,
                RemoteException;

}
