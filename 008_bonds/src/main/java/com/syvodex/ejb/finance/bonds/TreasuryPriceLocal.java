/*
 * Declares the local client view of a treasury pricing bean for coupon and zero bond prices,
 * yields to maturity, yield from a conversion factor, and par yield. Every operation is a pair of
 * overloads: one takes java.util.Date values with a BusinessCalendar, the other takes the timing
 * as plain doubles such as year or day counts. All methods throw TreasuryPriceDemoException. Array
 * arguments are handed over by reference under local-call semantics.
 */
package com.syvodex.ejb.finance.bonds;

import javax.ejb.EJBLocalObject;

import syvodex.lib.calendar.BusinessCalendar;

/** 
  * Local Interface
  * @see com.syvodex.ejb.finance.bonds.TreasuryPriceLocal
  * @see com.syvodex.ejb.finance.bonds.TreasuryPriceLocalHome
  */
  
public interface TreasuryPriceLocal extends EJBLocalObject
{
  /**
   * couponPaymentDates and the rate and accrued-interest arrays are passed side by side.
   */
  double priceOfBond(double annualYield, java.util.Date settlementDate,
      java.util.Date maturityDate, double redemptionValue,
      double[] annualCouponRates, java.util.Date[] couponPaymentDates,
      double[] accruedAndUnpaidInterestAmounts, BusinessCalendar businessCalendar)
      throws TreasuryPriceDemoException;

  /**
   * Numeric form: dates become doubles, and unlike the date form there is no redemptionValue
   * parameter.
   */
  double priceOfBond(double annualYield, double nSettlementDate, double nMaturityDate,
      double[] annualCouponRates, double[] nCouponPaymentDates,
      double[] accruedAndUnpaidInterestAmounts) throws TreasuryPriceDemoException;

  double tbondPrice(double taxOnRealizedGain, double discountRate,
      java.util.Date previousCouponDate, java.util.Date settlementDate,
      double[] nYearsToMaturity, java.util.Date[] couponPaymentDates,
      BusinessCalendar businessCalendar) throws TreasuryPriceDemoException;

  /**
   * Numeric form drops previousCouponDate and takes year offsets and coupon payments as arrays.
   */
  double tbondPrice(double taxOnRealizedGain, double discountRate, double nSettlementDate,
      double[] yearsToCouponPayments, double[] annualCouponPayments)
      throws TreasuryPriceDemoException;

  /**
   * Zero-coupon price is set by nominalValue and the span between the two dates.
   */
  double zeroTBondPrice(double taxOnRealizedGain, double nominalValue,
      java.util.Date previousCouponDate, java.util.Date settlementDate,
      BusinessCalendar businessCalendar) throws TreasuryPriceDemoException;

  /**
   * The term collapses to a single yearsToMaturity.
   */
  double zeroTBondPrice(double taxOnRealizedGain, double nominalValue, double yearsToMaturity)
      throws TreasuryPriceDemoException;

  /**
   * Only method in this interface that takes a String, discountMethod; the numeric overload has no
   * such parameter.
   */
  double yieldToMaturity(double purchasePrice, double annualCouponPayment,
      java.util.Date purchaseDate, java.util.Date couponPaymentDate,
      java.util.Date treasuryTaxDate, java.util.Date[] nCouponDates,
      java.util.Date maturityDate, double[] annualCouponPayments,
      BusinessCalendar businessCalendar, String discountMethod) throws TreasuryPriceDemoException;

  /**
   * purchaseDate is a double here, and the scalar coupon argument is annualCouponRate rather than
   * annualCouponPayment.
   */
  double yieldToMaturity(double purchasePrice, double annualCouponRate,
      double purchaseDate, double[] loanTermInYears, double[] annualCouponPayments)
      throws TreasuryPriceDemoException;

  double zeroYieldToMaturity(double purchasePrice, double nominalValue,
      java.util.Date previousCouponDate, java.util.Date settlementDate,
      BusinessCalendar businessCalendar) throws TreasuryPriceDemoException;

  /**
   * A single ratePeriod replaces the two dates.
   */
  double zeroYieldToMaturity(double purchasePrice, double nominalValue, double ratePeriod)
      throws TreasuryPriceDemoException;

  double yieldToMaturityFromPrice(double conversionFactorForTreasuryNote,
      double[] annualCouponPayments, java.util.Date maturityDate,
      java.util.Date[] couponDates, BusinessCalendar businessCalendar)
      throws TreasuryPriceDemoException;

  /**
   * Numeric form replaces maturityDate and couponDates with one days array.
   */
  double yieldToMaturityFromPrice(double conversionFactorForTreasuryNote,
      double[] annualCouponPayments, double[] days)
      throws TreasuryPriceDemoException;

  /**
   * Both parYield overloads take callable and callTime.
   */
  double parYield(double actualAccruedDays, java.util.Date futuresContractDueDate,
      java.util.Date cashBondsExpirationDate, boolean callable, double callTime,
      java.util.Date[] couponDates, double[] couponRates, BusinessCalendar businessCalendar)
      throws TreasuryPriceDemoException;

  /**
   * The dates of the first form become loanTermInYears and a daysOfExpiration array.
   */
  double parYield(double actualAccruedDays, double loanTermInYears, boolean callable,
      double callTime, double[] annualCouponRates, double[] daysOfExpiration)
      throws TreasuryPriceDemoException;
}
