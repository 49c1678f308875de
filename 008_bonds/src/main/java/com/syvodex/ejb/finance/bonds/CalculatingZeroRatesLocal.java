/*
 * Declares the local client view of a zero-rate bean, obtained from
 * CalculatingZeroRatesLocalHome.create() and called within the same JVM. Each of the three
 * operations has two overloads: one takes java.util.Date values with a BusinessCalendar, the other
 * takes the timing as plain numbers. Every method throws CalculatingZeroRatesDemoException.
 */
package com.syvodex.ejb.finance.bonds;

import javax.ejb.EJBLocalObject;

import syvodex.lib.calendar.BusinessCalendar;

/** 
  * Local Interface
  * @see com.syvodex.ejb.finance.bonds.CalculatingZeroRatesLocal
  * @see com.syvodex.ejb.finance.bonds.CalculatingZeroRatesLocalHome
  */
  
public interface CalculatingZeroRatesLocal extends EJBLocalObject
{
  /**
   * Date form: takes the two dates and a BusinessCalendar instead of a year fraction.
   */
  double zeroRateFromZeroBond(java.util.Date settlementDate, java.util.Date maturityDate,
      double price, double redemptionValue, BusinessCalendar businessCalendar)
      throws CalculatingZeroRatesDemoException;

  /**
   * Numeric counterpart that takes the term directly as timeInYears.
   */
  double zeroRateFromZeroBond(double price, double redemptionValue, double timeInYears)
      throws CalculatingZeroRatesDemoException;

  /**
   * Under local-call semantics the arrays and Dates reach the bean by reference, not as copies.
   */
  double zeroRateBootstrap(java.util.Date settlementDate, java.util.Date maturityDate,
      double[] annualRate, java.util.Date[] nCouponDates, double[] prices,
      double annualCouponRate, double basis, BusinessCalendar businessCalendar)
      throws CalculatingZeroRatesDemoException;

  /**
   * Numeric form: timing is given as day counts, with daysToSettlement a single value and
   * daysNextCouponToMaturity an array.
   */
  double zeroRateBootstrap(double daysToSettlement, double[] daysNextCouponToMaturity,
      double[] couponRates, double[] prices, double annualCouponRate, double basis)
      throws CalculatingZeroRatesDemoException;

  double zeroRateCurve(double[] depositDays, java.util.Date financialStartDate,
      java.util.Date[] depositEndDates, double eurodollarDaysPerAnnum, BusinessCalendar businessCalendar)
      throws CalculatingZeroRatesDemoException;

  /**
   * Interpolation-style form over caller-supplied arrays of known values and their times.
   */
  double zeroRateCurve(double[] known, double[] knownTimes, double time)
      throws CalculatingZeroRatesDemoException;
}
