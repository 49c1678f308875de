package com.syvodex.ejb.finance.interest;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean that holds no per-client data besides the calculator object. Every business method
 * passes through payUp before it computes anything.
 */
public class ValueReturnYieldBean implements SessionBean {

  private SessionContext ctx;

  /**
   * Null until ejbCreate runs, so the container must call ejbCreate before any business method;
   * otherwise the delegation below throws NullPointerException.
   */
  private ValueReturnYieldImplementation innerReference = null;

  public void ejbCreate() {
   innerReference = new ValueReturnYieldImplementation();
  }

  public void ejbActivate() throws RemoteException {}

  public void ejbPassivate() throws RemoteException {}

  public void ejbRemove() throws RemoteException {}

  public void setSessionContext( SessionContext c ) throws RemoteException { ctx = c; }

  /**
   * The credit check comes first, so a call refused by the limit computes nothing. These methods
   * declare no RemoteException, although the remote interface does.
   */
  public double presentValue(double interest, double nominalValue, double timePeriods )
  throws ValueReturnYieldDemoException {
   payUp();
   return innerReference.presentValue( interest, nominalValue, timePeriods );
  }

 public double presentValue(double interestOne, double nominalOne, double nominalTwo, double interestTwo, int timePeriodsAnnum, int years )
  throws ValueReturnYieldDemoException {
   payUp();
   return innerReference.presentValue( interestOne, nominalOne, nominalTwo, interestTwo, timePeriodsAnnum, years );
  }

  public double realReturnRepo( double priceTimeZero, double priceTimeOne, double inflation, double timePeriods )
  throws ValueReturnYieldDemoException {
   payUp();
   return innerReference.realReturnRepo( priceTimeZero, priceTimeOne, inflation, timePeriods );
  }

  public double yield(double priceTimeZero, double priceTimeOne, int timePeriods )
  throws ValueReturnYieldDemoException {
   payUp();
   return innerReference.yield( priceTimeZero, priceTimeOne, timePeriods );
  }

  public double nominalYield( double effectiveRate, double inflationRate )
  throws ValueReturnYieldDemoException {
   payUp();
   return innerReference.nominalYield( effectiveRate, inflationRate );
  }

  /**
   * Serializable so the container can passivate the bean's field; ejbPassivate and ejbActivate do
   * nothing with it.
   */
  private static class ValueReturnYieldImplementation implements Serializable {

   /**
    * <code>presentValue</code> computes the effective present value.
    * In other words: E(P) = V<sub>n</sub> * (1/(1 + i)<sup>n</sup>),
    * where
    * V<sub>n</sub>   is the nominal value of n payments,
    * i    is the periodic rate of interest,
    *  and
    * n    is the number of time periods.

    * @param interest
    * @param nominalValue
    * @param timePeriods
    */
    public double presentValue(double interest, double nominalValue, double timePeriods ) {
     // Pure double arithmetic. An interest of -1 with positive timePeriods divides by zero and
     // returns Infinity rather than throwing.
     return nominalValue / Math.pow((1 + interest), timePeriods);
    }

    /**
    * <code>presentValue</code> computes the effective present value.
    * In other words: E(P) = V<sub>n</sub> * (1/(1 + i)<sup>n</sup>),
    * where
    * V<sub>n</sub>   is the nominal value of n payments,
    * i    is the periodic rate of interest,
    *  and
    * n    is the number of time periods.

    * @param interestOne
    * @param nominalOne
    * @param nominalTwo
    * @param interestTwo
    * @param timePeriodsAnnum
    * @param years
    */
    public double presentValue(double interestOne, double nominalOne, double nominalTwo, double interestTwo, int timePeriodsAnnum, int years ) {
     return nominalTwo * Math.pow((1 + interestTwo), (years * nominalOne / timePeriodsAnnum)) / Math.pow((1 + interestOne), nominalOne );
    }

    /**
    * <code>realReturnRepo</code> computes the real return, sometimes called
    * real repo.
    * In other words: r = [P<sub>1</sub>/(P<sub>0</sub>I<sub>0-1</sub>]-1,
    * where
    * P<sub>1</sub>    is the nominal rates ending value,
    * P<sub>0</sub>     is the price at the beginning of the period,
    *  and
    * I<sub>0-1</sub>    is the inflation rate.

    * @param priceTimeZero
    * @param priceTimeOne
    * @param inflation
    * @param timePeriods
    */
    public double realReturnRepo( double priceTimeZero, double priceTimeOne, double inflation, double timePeriods ) {
     // Inflation is compounded over timePeriods before it scales the start price: 121 / (1.1^2 *
     // 100) - 1 = 0.
     return priceTimeOne / ((Math.pow((1 + inflation), timePeriods)) * priceTimeZero) - 1;
    }

    /**
    * <code>yield</code> generates the overall or aggregate internal rate of
    * return based on the effective monthly dividend or the effective annual
    * dividend.
    * Monthly -
    * In other words: r<sub>m</sub> = [(P<sub>1</sub>+D<sub>m</sub>)/P<sub>0</sub>]-1,
    * Annual -
    * In other words: r<sub>d</sub> = [(P<sub>1</sub>+D<sub>1</sub>)/P<sub>0</sub>]-1,
    * where
    * P<sub>1</sub>    is the nominal rates ending value,
    * P<sub>0</sub>     is the beginning price of the financial asset/s,
    *  and
    * D            is the dividend, or lump sum receipt.

    * @param priceTimeZero
    * @param priceTimeOne
    * @param timePeriods
    */
    public double yield(double priceTimeZero, double priceTimeOne, int timePeriods ) {
     // Writing 1.0 forces double division. A timePeriods of 0 makes the exponent Infinity, and a
     // negative price ratio under a fractional root gives NaN.
     return Math.pow((priceTimeOne / priceTimeZero), (1.0 / timePeriods)) - 1;
    }

    /**
    * <code>nominalYield</code> computes the inflated or adjusted for
    * inflation return on an investment.
    * In other words: r<sub>d</sub> = (r<sub>r</sub>-I<sub>0-t</sub>)/(1+I<sub>0-t</sub>),
    * where
    * r<sub>d</sub>    is the nominal or nominal yield,
    * r<sub>r</sub>     is the real yield, or effective rate,
    *  and
    * I<sub>0-t</sub>    is the inflation rate.

    * @param effectiveRate
    * @param inflationRate
    */
    public double nominalYield( double effectiveRate, double inflationRate ) {
     return (effectiveRate - inflationRate) / (1 + inflationRate);
    }

  }

  /**
   * <p>der Z&auml;hler der Rechenoperationen wird ermittelt und auf den
   * h&ouml;chstzul&auml;ssigen Bereich kontrolliert.
   */
  private static int creditsLeft = 250;
  /**
   * creditsLeft is static, so the 250 calls are counted across every instance in the class loader,
   * and creating a new bean does not restore them. After 250 calls the count stays at 0 and every
   * later call throws.
   */
  private void payUp() throws ValueReturnYieldDemoException {
   if(creditsLeft == 0)
    throw
     new ValueReturnYieldDemoException("The demo version of the `ValueReturnYield' EJB component became unavailable after 250 method invocations. In order to pick up where you left off you may either restart your Application Server or redeploy the J2EE Application.");
   --creditsLeft;
  }

 }
