/*
 * Converts effective and nominal interest rates as a session bean. Each business method calls
 * payUp first, which spends one credit from a static counter of 200 shared by all instances of the
 * class. It then forwards its arguments unchanged to a field-less nested calculator created in
 * ejbCreate. Once credits run out, every later call throws before computing.
 */
package com.syvodex.ejb.finance.interest;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class EffectiveAndNominalInterestBean implements SessionBean
{
  private SessionContext ctx;

  /**
   * Stays null until ejbCreate runs, so business methods depend on the container calling ejbCreate
   * first.
   */
  private EffectiveAndNominalInterestImplementation innerReference = null;

  public void ejbCreate()
  {
    innerReference = new EffectiveAndNominalInterestImplementation();
  }

  public void ejbActivate()   throws RemoteException {}
  public void ejbPassivate()  throws RemoteException {}
  public void ejbRemove()     throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {this.ctx = ctx;}

  public double convertYearlyRate(double effectiveRate,
                                  int    yearlyPaymentCount,
                                  int    compoundingsPerYear)
         throws EffectiveAndNominalInterestDemoException
  {
    payUp();
    return innerReference.convertYearlyRate(effectiveRate,
                                            yearlyPaymentCount,
                                            compoundingsPerYear);
  }

  public double realReturn(double amount,
                           double rate,
                           int    compoundingsPerYear,
                           int    periodsPerCompounding)
         throws EffectiveAndNominalInterestDemoException
  {
    payUp();
    return innerReference.realReturn(amount,
                                     rate,
                                     compoundingsPerYear,
                                     periodsPerCompounding);
  }

  public double forceOfInterest(double nominalInterestRate)
         throws EffectiveAndNominalInterestDemoException
  {
    payUp();
    return innerReference.forceOfInterest(nominalInterestRate);
  }

  public double nominalRateOfInterest(double effectiveRate,
                                      int    positionInThePeriod)
         throws EffectiveAndNominalInterestDemoException
  {
    payUp();
    return innerReference.nominalRateOfInterest(effectiveRate,
                                                positionInThePeriod);
  }

/******************************************************************************
 * Inner class EffectiveAndNominalInterestImplementation
 *****************************************************************************/

  private static class EffectiveAndNominalInterestImplementation
          implements Serializable
  {
    public double convertYearlyRate(double effectiveRate,
                                    int    yearlyPaymentCount,
                                    int    compoundingsPerYear)
    {
      // Returns m((1+i)^(n/m)-1), with i as effectiveRate, n as yearlyPaymentCount and m as
      // compoundingsPerYear. The cast keeps n/m from being integer division, which would truncate
      // 1/2 to 0. Example: i=0.21, n=1 and m=2 give 2*1.1-2 = 0.2. An m of 0 gives a non-finite
      // exponent.
      return compoundingsPerYear
             * Math.pow(effectiveRate+1,
                        (double)yearlyPaymentCount/compoundingsPerYear)
             - compoundingsPerYear;
    }

    public double realReturn(double amount,
                             double rate,
                             int    compoundingsPerYear,
                             int    periodsPerCompounding)
    {
      // Adds amount/m to 1, raises the result to the power m/p, divides by the p-th root of
      // 1+rate, then multiplies by p and subtracts p. Example: amount 0.1, rate 0.05 and m=p=1
      // give 1.1/1.05-1, about 0.0476. The cast and the 1.0 keep both exponents from truncating.
      return periodsPerCompounding
             * Math.pow( 1+amount/compoundingsPerYear,
                         (double)compoundingsPerYear/periodsPerCompounding)
                              /Math.pow(1+rate, 1.0/periodsPerCompounding)
             - periodsPerCompounding;
    }

    public double forceOfInterest(double nominalInterestRate)
    {
      // Takes the natural log of 1 plus the rate, so 0.1 gives about 0.0953. A rate of -1 gives
      // negative infinity, and a rate below -1 gives NaN.
      return Math.log(1+nominalInterestRate);
    }

    public double nominalRateOfInterest(double effectiveRate,
                                        int    positionInThePeriod)
    {
      // Takes the p-th root of the growth factor, subtracts 1 and scales by p. Example: i=0.21 and
      // p=2 give (1.1-1)*2 = 0.2.
      return (Math.pow(effectiveRate + 1, 1.0/positionInThePeriod) - 1)*
                                                       positionInThePeriod;
    }

  }  // End of inner class definition of EffectiveAndNominalInterestImplementation

/******************************************************************************
 * Generating spurious exceptions
 *****************************************************************************/

  private static int creditsLeft = 200;

  /**
   * The check runs before the decrement, so in sequence 200 calls pass and later ones throw. The
   * static count resets only when the class is loaded again.
   */
  private void payUp() throws EffectiveAndNominalInterestDemoException
  {
    if (creditsLeft == 0)
    {
      String message = "The demo version of the `EffectiveAndNominalInterest' " +
                       "EJB component became unavailable after 200 " +
                       "method invocations. In order to pick up where you " +
                       "left off you may either restart your " +
                       "Application Server or " +
                       "redeploy the J2EE Application.";

      throw new EffectiveAndNominalInterestDemoException(message);
    }

    creditsLeft--;
  }

}  // End of the definition of the stateless session bean EffectiveAndNominalInterestBean
