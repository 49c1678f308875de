/*
 * Declares the remote business methods of a session component that prices treasury and zero-coupon
 * bonds and solves for their yields. Each operation comes in a date form, which turns dates into
 * year fractions through a BusinessCalendar, and a numeric form that takes those fractions
 * directly; in TreasuryPriceBean both forms end in the same inner calculation. Discounting is
 * continuous: amount × exp(-rate × years). Each call spends one of 350 invocations held in a
 * static counter, after which TreasuryPriceDemoException is thrown.
 */
package com.syvodex.ejb.finance.bonds;

import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.EJBObject;

import syvodex.lib.calendar.BusinessCalendar;

/*******************************************************************************
 * This component performs calculations with treasury bonds and zero-coupon
 * bonds. It provides the following functionality:
 * <UL>
 * <LI> Computes the present value of a treasury bond <LI> Computes the present
 * value of a zero-coupon bond <LI> Computes the yield to maturity of a treasury
 * bond <LI> Computes the zero-coupon yield to maturity <LI> Computes the yield
 * to maturity from present value of all payments <LI> Computes the par yield
 * </UL>
 ******************************************************************************/
public interface TreasuryPrice
    extends
    EJBObject {

  /**
   * Years from settlement to each coupon date become time factors paired with couponRates, each
   * timesToPay entry is the amount discounted, and faceValue is discounted at annualCouponRate
   * over the settlement-to-maturity span.
   */
  public abstract double priceOfBond (double faceValue,
                                      Date settlementDate,
                                      Date maturityDate,
                                      double annualCouponRate,
                                      double[] timesToPay,
                                      Date[] couponPaymentDates,
                                      double[] couponRates,
                                      BusinessCalendar businessCalendar)
      throws
      TreasuryPriceDemoException,
      RemoteException;

  /**
   * Sums timesToPay[i] × exp(-spotRates[i] × rates[i]) over the length of timesToPay, then adds
   * faceValue × exp(-annualCouponRate × maturity), so rates and spotRates must be at least as long
   * as timesToPay.
   */
  public abstract double priceOfBond (double faceValue,
                                      double maturity,
                                      double annualCouponRate,
                                      double[] timesToPay,
                                      double[] rates,
                                      double[] spotRates)
      throws
      TreasuryPriceDemoException,
      RemoteException;

  /**
   * Converts the settlement-to-maturity span and the span from settlement to each cashFlowDates
   * entry into years, then prices as the numeric form below.
   */
  public abstract double tbondPrice (double cashFlow,
                                     double annualCoupRate,
                                     Date settlementDate,
                                     Date maturityDate,
                                     double[] timesToPay,
                                     Date[] cashFlowDates,
                                     BusinessCalendar businessCalendar)
      throws
      TreasuryPriceDemoException,
      RemoteException;

  /**
   * Discounts every timesToPay[i] at the single rate annualCoupRate over rates[i] years, looping
   * over the length of rates, then adds cashFlow × exp(-annualCoupRate × maturity).
   */
  public abstract double tbondPrice (double cashFlow,
                                     double annualCoupRate,
                                     double maturity,
                                     double[] timesToPay,
                                     double[] rates)
      throws
      TreasuryPriceDemoException,
      RemoteException;

  /**
   * Same as the numeric form, with maturity measured from settlementDate to maturityDate on the
   * calendar.
   */
  public abstract double zeroTBondPrice (double cashFlow,
                                         double annualCoupRate,
                                         Date settlementDate,
                                         Date maturityDate,
                                         BusinessCalendar businessCalendar)
      throws
      TreasuryPriceDemoException,
      RemoteException;

  /**
   * Returns cashFlow × exp(-annualCoupRate × maturity); for 100 at 0.05 over 2 years that is 100 ×
   * e^-0.1 ≈ 90.48.
   */
  public abstract double zeroTBondPrice (double cashFlow,
                                         double annualCoupRate,
                                         double maturity)
      throws
      TreasuryPriceDemoException,
      RemoteException;

  /**
   * Adds accrued interest to price, then solves for the rate x at which faceValue × exp(-x·T) plus
   * each ai[i] × exp(-x·t_i) equals that total, with T and t_i in years from settlementDate.
   */
  public abstract double yieldToMaturity (double price,
                                          double faceValue,
                                          Date bondValueDate,
                                          Date settlementDate,
                                          Date rollUpDate,
                                          Date[] tbondCouponDates,
                                          Date maturityDate,
                                          double[] ai,
                                          BusinessCalendar calendar,
                                          String dayCountConv)
      throws
      TreasuryPriceDemoException,
      RemoteException;

  /**
   * Face value is fixed at 100, t holds coupon amounts and times their years. Newton-Raphson
   * starts at 0 and stops when a step is under 1e-10 or after 100 steps, returning the last
   * estimate either way.
   */
  public abstract double yieldToMaturity (double price,
                                          double periodMaturity,
                                          double annCoupRate,
                                          double[] t,
                                          double[] times)
      throws
      TreasuryPriceDemoException,
      RemoteException;

  /**
   * Years from settlementDate to maturityDate on the calendar serve as the maturity for the
   * zero-coupon solve.
   */
  public abstract double zeroYieldToMaturity (double price,
                                              double periodMaturity,
                                              Date settlementDate,
                                              Date maturityDate,
                                              BusinessCalendar businessCalendar)
      throws
      TreasuryPriceDemoException,
      RemoteException;

  /**
   * Solves 100 × exp(-x × periodMaturity) = cashFlow, so x = ln(100 / cashFlow) / periodMaturity;
   * 90.48 over 2 years gives about 0.05.
   */
  public abstract double zeroYieldToMaturity (double cashFlow,
                                              double periodMaturity,
                                              double annCoupRate)
      throws
      TreasuryPriceDemoException,
      RemoteException;

  /**
   * Converts each maturity date to years after presentValueDate, then solves as the numeric form.
   */
  public abstract double yieldToMaturityFromPrice (double presentValue,
                                                   double[] faceValues,
                                                   Date presentValueDate,
                                                   Date[] maturityDates,
                                                   BusinessCalendar calendar)
      throws
      TreasuryPriceDemoException,
      RemoteException;

  /**
   * Finds x where the sum of faceValues[i] × exp(-x × maturities[i]) equals presentValue, by the
   * same Newton-Raphson search from 0; with empty arrays the derivative is zero and the result is
   * not finite.
   */
  public abstract double yieldToMaturityFromPrice (double presentValue,
                                                   double[] faceValues,
                                                   double[] maturities)
      throws
      TreasuryPriceDemoException,
      RemoteException;

  /**
   * Years are measured from bondFirstValueDate, both to maturityDate and to every entry of
   * allPaymentDates.
   */
  public abstract double parYield (double faceValue,
                                   Date bondFirstValueDate,
                                   Date maturityDate,
                                   boolean whetheSemiAnnual,
                                   double annualCoupRate,
                                   Date[] allPaymentDates,
                                   double[] rates,
                                   BusinessCalendar businessCalendar)
      throws
      TreasuryPriceDemoException,
      RemoteException;

  /**
   * Coupon = faceValue × (1 − exp(−annualCoupRate × periodMaturity)) / Σ exp(−rates[i] ×
   * allPaymentTimes[i]), divided by faceValue and doubled when semi-annual. For 100, 0.05, one
   * year, payments at 0.5 and 1 at 0.05: coupon 2.5315, giving 0.0506 semi-annual or 0.0253
   * annual.
   */
  public abstract double parYield (double faceValue,
                                   double periodMaturity,
                                   boolean whetheSemiAnnual,
                                   double annualCoupRate,
                                   double[] allPaymentTimes,
                                   double[] rates)
      throws
      TreasuryPriceDemoException,
      RemoteException;

}
