/*
 * Declares the remote calls of the fixed-interest bond component, each in a pair: a numeric form
 * taking years and a Date form that turns dates into years on a BusinessCalendar. The bean finds
 * yields as Newton roots and throws NoSolutionException when 100 steps do not converge. Each call
 * spends one of 300 calls shared by all instances, after which FixedInterestBondsDemoException
 * follows.
 */
package com.syvodex.ejb.finance.bonds;

import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.EJBObject;

import syvodex.lib.calendar.BusinessCalendar;

/**
*	Yields and prices of fixed-interest bonds: gross and net redemption yields, holding period
*	return, simple yield to maturity and current price.
*	<p>
*	Remote interface: the methods of <code> FixedInterestBondsLocal </code>, each also throwing RemoteException.
*/


public interface FixedInterestBonds extends EJBObject
{
  /**
   * The dates become whole years, rounded, so 2.6 years on the calendar count as 3.
   */
  double grossRedemptionYield(double currentPrice, double annualCouponRate,
      Date settlementDate, Date maturityDate, BusinessCalendar businessCalendar)
      throws NoSolutionException, FixedInterestBondsDemoException, RemoteException;

  /**
   * Price and redemption are per 100 of face value, the coupon is in per cent and payments are
   * half-yearly. The yield is an annual fraction.
   */
  double grossRedemptionYield(double currentPrice, double annualCouponRate, int timeInYears)
      throws NoSolutionException, FixedInterestBondsDemoException, RemoteException;

  double grossRedemptionYield(double purchasePrice, double couponRate,
      Date settlementDate, Date maturityDate, double faceValue,
      double paymentsPerYear, BusinessCalendar businessCalendar)
      throws NoSolutionException, FixedInterestBondsDemoException, RemoteException;

  /**
   * The period count is Math.round(n * k / 2), so 3 years paid once a year give round(1.5) = 2.
   * The per-period root is then multiplied by k.
   */
  double grossRedemptionYield(double purchasePrice, double couponRate, int timeInYears,
      double faceValue, double paymentsPerYear) throws NoSolutionException, FixedInterestBondsDemoException, RemoteException;

  /**
   * The previous coupon date is ignored. This form computes the net redemption yield with face 100
   * and two payments a year.
   */
  double grossRedemptionYield(double currentPrice, double annualCouponRate,
      double corporationTaxRate, Date settlementDate, Date maturityDate,
      Date previousCouponDate, BusinessCalendar businessCalendar)
      throws NoSolutionException, FixedInterestBondsDemoException, RemoteException;

  double grossRedemptionYield(double currentPrice, double annualCouponRate,
      double corporationTaxRate, int timeInYears, double faceValue)
      throws NoSolutionException, FixedInterestBondsDemoException, RemoteException;

  /**
   * The days to the next coupon are 365 times the calendar years to it. Coupons after it count in
   * whole years from the next coupon date to maturity.
   */
  double grossRedemptionYield(double currentPrice, double annualCouponRate,
      double corporationTaxRate, Date settlementDate, Date maturityDate,
      Date previousCouponDate, Date nextCouponDate, double faceValue,
      double paymentsPerYear, BusinessCalendar businessCalendar)
      throws NoSolutionException, FixedInterestBondsDemoException, RemoteException;

  /**
   * The days count in a 365-day year, and the coupons are taxed at corporationTaxRate.
   */
  double grossRedemptionYield(double currentPrice, double annualCouponRate,
      double corporationTaxRate, int timeInYears, double faceValue, double paymentsPerYear,
      double daysToNextCouponPayment) throws NoSolutionException, FixedInterestBondsDemoException, RemoteException;

  double netRedemptionYield(double currentPrice, double couponRate,
      double corporationTaxRate, Date settlementDate, Date maturityDate,
      BusinessCalendar businessCalendar) throws NoSolutionException, FixedInterestBondsDemoException, RemoteException;

  double netRedemptionYield(double currentPrice, double couponRate,
      double corporationTaxRate, int timeInYears) throws NoSolutionException, FixedInterestBondsDemoException, RemoteException;

  double netRedemptionYield(double currentPrice, double couponRate,
      double corporationTaxRate, Date settlementDate, Date maturityDate,
      double faceValue, double paymentsPerYear, BusinessCalendar businessCalendar)
      throws NoSolutionException, FixedInterestBondsDemoException, RemoteException;

  double netRedemptionYield(double currentPrice, double couponRate,
      double corporationTaxRate, int timeInYears, double faceValue, double paymentsPerYear)
      throws NoSolutionException, FixedInterestBondsDemoException, RemoteException;

  /**
   * The purchase and sale dates give the whole years held, rounded.
   */
  double holdingPeriodReturn(double initialPrice, double couponRate, double grossYield,
      Date purchaseDate, Date saleDate, BusinessCalendar businessCalendar)
      throws NoSolutionException, FixedInterestBondsDemoException, RemoteException;

  /**
   * The sale price is currentPrice at grossYield over yearsToHold years. The return is the yield
   * from initialPrice to that price.
   */
  double holdingPeriodReturn(double initialPrice, double couponRate, double grossYield,
      int yearsToHold) throws NoSolutionException, FixedInterestBondsDemoException, RemoteException;

  double holdingPeriodReturn(double initialPrice, double couponRate, double grossYield,
      Date purchaseDate, Date saleDate, double faceValue,
      double paymentsPerYear, BusinessCalendar businessCalendar)
      throws NoSolutionException, FixedInterestBondsDemoException, RemoteException;

  double holdingPeriodReturn(double initialPrice, double couponRate, double grossYield,
      int yearsToHold, double faceValue, double paymentsPerYear)
      throws NoSolutionException, FixedInterestBondsDemoException, RemoteException;

  /**
   * Unlike the other Date forms, the years here stay fractional. No root is sought, so
   * NoSolutionException is not thrown.
   */
  double simpleYieldToMaturity(double currentPrice, double couponRate,
      Date settlementDate, Date maturityDate, BusinessCalendar businessCalendar)
      throws FixedInterestBondsDemoException, RemoteException;

  /**
   * For example, price 95, coupon 5 and 2 years give (5 + 5 / 2) / 95 ≈ 0.0789.
   */
  double simpleYieldToMaturity(double currentPrice, double couponRate, double yearsToPayment)
      throws FixedInterestBondsDemoException, RemoteException;

  double currentPrice(double yieldToMaturity, double couponRate,
      Date settlementDate, Date maturityDate, BusinessCalendar businessCalendar)
      throws FixedInterestBondsDemoException, RemoteException;

  /**
   * For example, yield 0.05, coupon 5 and 1 year give v = 1.025^-2 ≈ 0.9518, then 5 × 0.0482 /
   * 0.05 + 95.18 = 100.00. The price is par when the yield matches the coupon.
   */
  double currentPrice(double yieldToMaturity, double couponRate, int yearsToPayment)
      throws FixedInterestBondsDemoException, RemoteException;
}
