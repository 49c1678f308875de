package com.syvodex.ejb.finance.interest;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of the rate calculator. Every method uses up one of the bean's 250 shared call
 * credits and throws ValueReturnYieldDemoException once they are gone; RemoteException comes from
 * the remote call. Worked numbers: presentValue(0.1, 121, 2) is 121 / 1.1^2 = 100; yield(100, 121,
 * 2) is the square root of 1.21 minus 1, giving 0.1, because the bean takes the timePeriods-th
 * root of the price ratio; realReturnRepo(100, 121, 0.1, 2) is 121 / (1.21 * 100) - 1 = 0.
 */
public interface ValueReturnYield extends EJBObject {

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
  double presentValue( double interest, double nominalValue, double timePeriods )
   throws ValueReturnYieldDemoException, RemoteException;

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
  double presentValue( double interestOne, double nominalOne, double nominalTwo, double interestTwo,
   int timePeriodsAnnum, int years )
   throws ValueReturnYieldDemoException, RemoteException;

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
  double realReturnRepo( double priceTimeZero, double priceTimeOne, double inflation, double timePeriods )
   throws ValueReturnYieldDemoException, RemoteException;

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
  double yield( double priceTimeZero, double priceTimeOne, int timePeriods )
   throws ValueReturnYieldDemoException, RemoteException;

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
  double nominalYield( double effectiveRate, double inflationRate )
   throws ValueReturnYieldDemoException, RemoteException;

}
