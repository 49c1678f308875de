/*
 * Declares the local client view of a fixed-interest bond bean covering gross and net redemption
 * yield, holding-period return, simple yield to maturity and current price. Each calculation has a
 * form taking dates plus a BusinessCalendar and a numeric form. The numeric forms take an int
 * count of years, except simpleYieldToMaturity, whose yearsToPayment is a double. Further
 * overloads add faceValue, paymentsPerYear, a tax rate or coupon dates. The yield and
 * holding-period methods throw NoSolutionException as well as FixedInterestBondsDemoException,
 * while simpleYieldToMaturity and currentPrice throw only the latter.
 */
package com.syvodex.ejb.finance.bonds;

import javax.ejb.EJBLocalObject;

import syvodex.lib.calendar.BusinessCalendar;

/** 
  * Local Interface
  * @see com.syvodex.ejb.finance.bonds.FixedInterestBondsLocal
  * @see com.syvodex.ejb.finance.bonds.FixedInterestBondsLocalHome
  */
  
public interface FixedInterestBondsLocal extends EJBLocalObject
{
  /**
   * First of eight grossRedemptionYield overloads, arranged as date and numeric pairs.
   */
  double grossRedemptionYield(double currentPrice, double annualCouponRate,
      java.util.Date settlementDate, java.util.Date maturityDate, BusinessCalendar businessCalendar)
      throws NoSolutionException, FixedInterestBondsDemoException;

  /**
   * timeInYears is an int, so this form accepts whole years only; a fractional term needs the date
   * form.
   */
  double grossRedemptionYield(double currentPrice, double annualCouponRate, int timeInYears)
      throws NoSolutionException, FixedInterestBondsDemoException;

  /**
   * Adds faceValue and paymentsPerYear to the basic pair above.
   */
  double grossRedemptionYield(double purchasePrice, double couponRate,
      java.util.Date settlementDate, java.util.Date maturityDate, double faceValue,
      double paymentsPerYear, BusinessCalendar businessCalendar)
      throws NoSolutionException, FixedInterestBondsDemoException;

  double grossRedemptionYield(double purchasePrice, double couponRate, int timeInYears,
      double faceValue, double paymentsPerYear) throws NoSolutionException, FixedInterestBondsDemoException;

  /**
   * Adds corporationTaxRate and previousCouponDate; its numeric partner below replaces the dates
   * with an int timeInYears and a faceValue.
   */
  double grossRedemptionYield(double currentPrice, double annualCouponRate,
      double corporationTaxRate, java.util.Date settlementDate, java.util.Date maturityDate,
      java.util.Date previousCouponDate, BusinessCalendar businessCalendar)
      throws NoSolutionException, FixedInterestBondsDemoException;

  double grossRedemptionYield(double currentPrice, double annualCouponRate,
      double corporationTaxRate, int timeInYears, double faceValue)
      throws NoSolutionException, FixedInterestBondsDemoException;

  /**
   * Widest date form: takes both previous and next coupon dates alongside faceValue and
   * paymentsPerYear.
   */
  double grossRedemptionYield(double currentPrice, double annualCouponRate,
      double corporationTaxRate, java.util.Date settlementDate, java.util.Date maturityDate,
      java.util.Date previousCouponDate, java.util.Date nextCouponDate, double faceValue,
      double paymentsPerYear, BusinessCalendar businessCalendar)
      throws NoSolutionException, FixedInterestBondsDemoException;

  /**
   * Numeric partner of the widest form, with the next coupon given as daysToNextCouponPayment. An
   * int literal passed for a double parameter widens silently, but a fractional timeInYears does
   * not compile.
   */
  double grossRedemptionYield(double currentPrice, double annualCouponRate,
      double corporationTaxRate, int timeInYears, double faceValue, double paymentsPerYear,
      double daysToNextCouponPayment) throws NoSolutionException, FixedInterestBondsDemoException;

  /**
   * Net yield always takes corporationTaxRate, and its coupon parameter is couponRate rather than
   * annualCouponRate.
   */
  double netRedemptionYield(double currentPrice, double couponRate,
      double corporationTaxRate, java.util.Date settlementDate, java.util.Date maturityDate,
      BusinessCalendar businessCalendar) throws NoSolutionException, FixedInterestBondsDemoException;

  double netRedemptionYield(double currentPrice, double couponRate,
      double corporationTaxRate, int timeInYears) throws NoSolutionException, FixedInterestBondsDemoException;

  double netRedemptionYield(double currentPrice, double couponRate,
      double corporationTaxRate, java.util.Date settlementDate, java.util.Date maturityDate,
      double faceValue, double paymentsPerYear, BusinessCalendar businessCalendar)
      throws NoSolutionException, FixedInterestBondsDemoException;

  /**
   * Numeric form with faceValue and paymentsPerYear; the term is again a whole number of years.
   */
  double netRedemptionYield(double currentPrice, double couponRate,
      double corporationTaxRate, int timeInYears, double faceValue, double paymentsPerYear)
      throws NoSolutionException, FixedInterestBondsDemoException;

  /**
   * Takes a gross yield as input, so a grossRedemptionYield result can be passed in directly. The
   * holding period runs from purchaseDate to saleDate.
   */
  double holdingPeriodReturn(double initialPrice, double couponRate, double grossYield,
      java.util.Date purchaseDate, java.util.Date saleDate, BusinessCalendar businessCalendar)
      throws NoSolutionException, FixedInterestBondsDemoException;

  /**
   * Numeric form: the holding period is an int yearsToHold.
   */
  double holdingPeriodReturn(double initialPrice, double couponRate, double grossYield,
      int yearsToHold) throws NoSolutionException, FixedInterestBondsDemoException;

  /**
   * Adds faceValue and paymentsPerYear to the date-based holding-period form.
   */
  double holdingPeriodReturn(double initialPrice, double couponRate, double grossYield,
      java.util.Date purchaseDate, java.util.Date saleDate, double faceValue,
      double paymentsPerYear, BusinessCalendar businessCalendar)
      throws NoSolutionException, FixedInterestBondsDemoException;

  double holdingPeriodReturn(double initialPrice, double couponRate, double grossYield,
      int yearsToHold, double faceValue, double paymentsPerYear)
      throws NoSolutionException, FixedInterestBondsDemoException;

  /**
   * Throws only FixedInterestBondsDemoException, not NoSolutionException.
   */
  double simpleYieldToMaturity(double currentPrice, double couponRate,
      java.util.Date settlementDate, java.util.Date maturityDate, BusinessCalendar businessCalendar)
      throws FixedInterestBondsDemoException;

  /**
   * yearsToPayment is a double here, unlike the int year counts elsewhere in this interface, so
   * fractional terms are accepted.
   */
  double simpleYieldToMaturity(double currentPrice, double couponRate, double yearsToPayment)
      throws FixedInterestBondsDemoException;

  /**
   * Takes a yield as input where the yield methods above return one.
   */
  double currentPrice(double yieldToMaturity, double couponRate,
      java.util.Date settlementDate, java.util.Date maturityDate, BusinessCalendar businessCalendar)
      throws FixedInterestBondsDemoException;

  /**
   * Numeric form takes an int yearsToPayment, unlike the double in simpleYieldToMaturity.
   */
  double currentPrice(double yieldToMaturity, double couponRate, int yearsToPayment)
      throws FixedInterestBondsDemoException;
}
