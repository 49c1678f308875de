/*
 * Declares the remote interface for converting between effective and nominal rates, for an
 * inflation-adjusted real return and for the force of interest. Every method may throw
 * EffectiveAndNominalInterestDemoException once EffectiveAndNominalInterestBean's budget of 200
 * calls is spent, and RemoteException from the transport.
 */
package com.syvodex.ejb.finance.interest;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface EffectiveAndNominalInterest extends EJBObject
{
  public double convertYearlyRate(double effectiveRate,
                                  int    yearlyPaymentCount,
                                  int    compoundingsPerYear)
         throws EffectiveAndNominalInterestDemoException, RemoteException;

  public double realReturn(double amount,
                           double rate,
                           int    compoundingsPerYear,
                           int    periodsPerCompounding)
         throws EffectiveAndNominalInterestDemoException, RemoteException;

  public double forceOfInterest(double nominalInterestRate)
         throws EffectiveAndNominalInterestDemoException, RemoteException;

  public double nominalRateOfInterest(double effectiveRate,
                                      int    positionInThePeriod)
         throws EffectiveAndNominalInterestDemoException, RemoteException;

}
