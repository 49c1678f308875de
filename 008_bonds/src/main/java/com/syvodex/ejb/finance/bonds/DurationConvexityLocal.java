/*
 * Declares the local client view of a bond duration and convexity bean, obtained through
 * DurationConvexityLocalHome.create() and called within the same JVM. Price, duration and
 * convexity each have two overloads. One takes dates with a BusinessCalendar. The other takes days
 * until each payment plus daysPerYear. The remaining methods take durations, convexities, weights
 * or prices that are already computed, so results of the bond-level calls fit their parameter
 * types. Every method throws DurationConvexityDemoException.
 */
package com.syvodex.ejb.finance.bonds;

import javax.ejb.EJBLocalObject;

import syvodex.lib.calendar.BusinessCalendar;

/** 
  * Local Interface
  * @see com.syvodex.ejb.finance.bonds.DurationConvexityLocal
  * @see com.syvodex.ejb.finance.bonds.DurationConvexityLocalHome
  */
  
public interface DurationConvexityLocal extends EJBLocalObject
{
  /**
   * Date form: payment timing comes from couponPaymentDates, measured against settlementDate with
   * the given calendar.
   */
  double priceOfBond(double redemptionYield, double[] couponRates,
      java.util.Date settlementDate, java.util.Date[] couponPaymentDates,
      double faceValue, java.util.Date maturityDate, BusinessCalendar businessCalendar)
      throws DurationConvexityDemoException;

  /**
   * Numeric form: the caller supplies days until each payment and the daysPerYear used to scale
   * them.
   */
  double priceOfBond(double redemptionYield, double[] couponRates,
      double[] daysUntilPayments, double faceValue, double daysPerYear)
      throws DurationConvexityDemoException;

  double duration(double redemptionYield, double[] couponRates,
      java.util.Date settlementDate, java.util.Date[] couponPaymentDates,
      double faceValue, java.util.Date maturityDate, BusinessCalendar businessCalendar)
      throws DurationConvexityDemoException;

  double duration(double redemptionYield, double[] couponRates,
      double[] daysUntilPayment, double faceValue, double daysPerYear)
      throws DurationConvexityDemoException;

  /**
   * Two-double overload of percentagePriceChange, taking a yield and yieldChanges rather than a
   * duration.
   */
  double percentagePriceChange(double yield, double yieldChanges)
      throws DurationConvexityDemoException;

  /**
   * Only method here that returns an array; its type matches the weights argument of
   * durationOfPortfolio.
   */
  double[] weightOfBonds(double[] bondValues) throws DurationConvexityDemoException;

  /**
   * Takes weights directly, whereas durationOfPortfolioValue below takes prices in the same
   * position.
   */
  double durationOfPortfolio(double[] weights, double[] durations)
      throws DurationConvexityDemoException;

  double durationOfPortfolioValue(double[] prices, double[] durations)
      throws DurationConvexityDemoException;

  /**
   * Array form: yieldChanges and convexities are both arrays, while duration stays a single value.
   */
  double percentagePriceChange(double duration, double[] yieldChanges,
      double[] convexities) throws DurationConvexityDemoException;

  /**
   * This and bondPriceChange both take three doubles, so swapped arguments still compile; check
   * the parameter names when calling.
   */
  double percentagePriceChange(double duration, double convexity, double yieldChange)
      throws DurationConvexityDemoException;

  /**
   * Four parameters with int n in third place, so overload resolution cannot confuse it with the
   * three-double form.
   */
  double percentagePriceChange(double duration, double convexity, int n, double yieldChange)
      throws DurationConvexityDemoException;

  double convexity(double redemptionYield, double[] couponRates,
      java.util.Date settlementDate, java.util.Date[] couponPaymentDates,
      double faceValue, java.util.Date maturityDate, BusinessCalendar businessCalendar)
      throws DurationConvexityDemoException;

  double convexity(double redemptionYield, double[] couponRates,
      double[] daysUntilPayment, double faceValue, double daysPerYear)
      throws DurationConvexityDemoException;

  /**
   * Unlike percentagePriceChange, takes a yield rather than a convexity as its second argument.
   */
  double bondPriceChange(double duration, double yield, double yieldChange)
      throws DurationConvexityDemoException;

  /**
   * Takes the duration and price of both the bond and the future.
   */
  double durationHedgeRatio(double bondDuration, double futureDuration,
      double priceOfBond, double priceOfFuture) throws DurationConvexityDemoException;
}
