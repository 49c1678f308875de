/*
 * Computes annuity-certain values as a session bean. Each business method first calls payUp,
 * spending one credit from a static counter of 250 shared by every instance of the class. It then
 * forwards its arguments to a field-less nested calculator created in ejbCreate. The in-advance
 * variants reuse the in-arrears formulas and scale them by 1 plus the rate. Once credits run out,
 * each later call throws ValueOfAnnuityCertainDemoException before computing.
 */
package com.syvodex.ejb.finance.interest;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class ValueOfAnnuityCertainBean implements SessionBean
{
  private SessionContext ctx;

  /**
   * Stays null until ejbCreate runs, so business methods rely on the container calling ejbCreate
   * first.
   */
  private ValueOfAnnuityCertainImplementation innerReference = null;

  public void ejbCreate()
  {
    innerReference = new ValueOfAnnuityCertainImplementation();
  }

  public void ejbActivate()   throws RemoteException {}
  public void ejbPassivate()  throws RemoteException {}
  public void ejbRemove()     throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {this.ctx = ctx;}

  /**
   * The parameter names here differ from the interface's, but the values are forwarded in the same
   * positions, as the periodic rate and the number of periods.
   */
  public double accumulatedSeriesOfPayments(double importIncomeTaxPerBaseUnit,
                                            int baseUnitCount)
         throws ValueOfAnnuityCertainDemoException
  {
    payUp();
    return innerReference.accumulatedSeriesOfPayments(importIncomeTaxPerBaseUnit,
                                                      baseUnitCount);
  }

  public double accumulatedSeriesOfPaymentsInAdvance(double importIncomeTaxPerBaseUnit,
                                                     int baseUnitCount)
         throws ValueOfAnnuityCertainDemoException
  {
    payUp();
    return innerReference.accumulatedSeriesOfPaymentsInAdvance(importIncomeTaxPerBaseUnit,
                                                               baseUnitCount);
  }

  public double paymentsOfOnePerInterval(double importIncomeTaxPerBaseUnit,
                                         int baseUnitCount)
         throws ValueOfAnnuityCertainDemoException
  {
    payUp();
    return innerReference.paymentsOfOnePerInterval(importIncomeTaxPerBaseUnit,
                                                   baseUnitCount);
  }

  public double paymentsOfOnePerIntervalInAdvance(double importIncomeTaxPerBaseUnit,
                                                  int baseUnitCount)
         throws ValueOfAnnuityCertainDemoException
  {
    payUp();
    return innerReference.paymentsOfOnePerIntervalInAdvance(importIncomeTaxPerBaseUnit,
                                                            baseUnitCount);
  }

  public double
         continuousSeriesOfPaymentsAtEndOfInterval(double periodicCompoundingRate,
                                                    double annualCompoundingRate,
                                                    double annualPaymentRate)
         throws InterestException, ValueOfAnnuityCertainDemoException
  {
    // payUp runs before the divergence check, so a call rejected with InterestException still uses
    // up a credit.
    payUp();
    return innerReference.continuousSeriesOfPaymentsAtEndOfInterval(
                               periodicCompoundingRate,
                               annualCompoundingRate,
                               annualPaymentRate);
  }

/******************************************************************************
 * Inner class ValueOfAnnuityCertainImplementation
 *****************************************************************************/

  private static class ValueOfAnnuityCertainImplementation
          implements Serializable
  {
    public double
           accumulatedSeriesOfPayments(double periodicCompoundingRate,
                                       int numberOfPeriods)
    {
      // Accumulated value of one paid at the end of each period. Example: rate 0.1 and 2 periods
      // give (1.21-1)/0.1 = 2.1. A rate of 0 divides 0 by 0 and returns NaN.
      return (Math.pow(1+periodicCompoundingRate, numberOfPeriods)-1)
             /periodicCompoundingRate;
    }

    public double
           accumulatedSeriesOfPaymentsInAdvance(double periodicCompoundingRate,
                                                int numberOfPeriods)
    {
      // Payments in advance earn one extra period of interest, so rate 0.1 and 2 periods give
      // 1.1*2.1 = 2.31.
      return (1+periodicCompoundingRate)
             *accumulatedSeriesOfPayments(periodicCompoundingRate,
                                          numberOfPeriods);
    }

    public double
           paymentsOfOnePerInterval(double periodicCompoundingRate,
                                    int numberOfPeriods)
    {
      // Present value of one per period in arrears. Example: rate 0.1 and 2 periods give
      // (1-1/1.21)/0.1, about 1.7355. A rate of 0 gives NaN, as in the accumulated form.
      return (1 - Math.pow(1+periodicCompoundingRate, -numberOfPeriods))
             /periodicCompoundingRate;
    }

    public double
           paymentsOfOnePerIntervalInAdvance(double periodicCompoundingRate,
                                             int numberOfPeriods)
    {
      // Scales the arrears value by one period of interest: about 1.7355*1.1, or about 1.9091.
      return paymentsOfOnePerInterval(periodicCompoundingRate,numberOfPeriods)
             *(1+periodicCompoundingRate);
    }

    public double
           continuousSeriesOfPaymentsAtEndOfInterval(double periodicCompoundingRate,
                                                      double annualCompoundingRate,
                                                      double annualPaymentRate)
          throws InterestException
    {
      // Rejects a periodic rate at or below the annual rate, which keeps the division below from
      // reaching zero or a negative divisor. If either rate is NaN the comparison is false, so no
      // exception is thrown and the result is NaN.
      if (periodicCompoundingRate <= annualCompoundingRate)
        throw new InterestException("For this value of the ratio "+
                                    "the series of payments diverges.");

      // Example: rates 0.1 and 0.05 with an annualPaymentRate of 100 give 100/0.05 = 2000.
      return annualPaymentRate/(periodicCompoundingRate
                                -annualCompoundingRate);
    }

  }  // End of inner class definition of ValueOfAnnuityCertainImplementation

/******************************************************************************
 * Generating spurious exceptions
 *****************************************************************************/

  private static int creditsLeft = 250;

  /**
   * The check precedes the decrement, so in sequence 250 calls pass and later ones throw. The
   * static count is restored only when the class is loaded again.
   */
  private void payUp() throws ValueOfAnnuityCertainDemoException
  {
    if (creditsLeft == 0)
    {
      String message = "The demo version of the `ValueOfAnnuityCertain' " +
                       "EJB component became unavailable after 250 " +
                       "method invocations. In order to pick up where you " +
                       "left off you may either restart your " +
                       "Application Server or " +
                       "redeploy the J2EE Application.";

      throw new ValueOfAnnuityCertainDemoException(message);
    }

    creditsLeft--;
  }

}  // End of the definition of the stateless session bean ValueOfAnnuityCertainBean
