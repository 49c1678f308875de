/*
 * Declares the local client view of a forward-rate bean that returns forward rates, forward rate
 * agreement values and settlement amounts. Each operation has a date-based overload with a
 * BusinessCalendar and a numeric one with times in years or days. Every method throws
 * ForwardRatesDemoException.
 */
package com.syvodex.ejb.finance.bonds;

import javax.ejb.EJBLocalObject;

import syvodex.lib.calendar.BusinessCalendar;

/** 
  * Local Interface
  * @see com.syvodex.ejb.finance.bonds.ForwardRatesLocal
  * @see com.syvodex.ejb.finance.bonds.ForwardRatesLocalHome
  */
  
public interface ForwardRatesLocal extends EJBLocalObject
{
  /**
   * Both rates come first, followed by a shared currentDate and the two maturity dates.
   */
  double forwardRate(double annualRate1, double annualRate2, java.util.Date currentDate,
      java.util.Date maturityDate1, java.util.Date maturityDate2, BusinessCalendar businessCalendar)
      throws ForwardRatesDemoException;

  /**
   * Here time and rate alternate for each leg, unlike the date form. All four are doubles, so a
   * misordered call still compiles.
   */
  double forwardRate(double timeInYears1, double annualRate1, double timeInYears2,
      double annualRate2) throws ForwardRatesDemoException;

  double forwardRateAgreement(double nominalAmount, double contractRate,
      java.util.Date currentDate, java.util.Date settlementDate, java.util.Date maturityDate,
      double marketRate, double daysPerYear, BusinessCalendar businessCalendar)
      throws ForwardRatesDemoException;

  /**
   * Times are day counts, and the caller supplies daysPerYear.
   */
  double forwardRateAgreement(double nominalAmount, double contractRate,
      double timeInDays, double settlementTimeInDays, double maturityTimeInDays,
      double daysPerYear) throws ForwardRatesDemoException;

  /**
   * Neither settlement overload takes a daysPerYear argument, unlike forwardRateAgreement.
   */
  double settlement(double nominalAmount, double contractRate, java.util.Date currentDate,
      java.util.Date settlementDate, java.util.Date maturityDate, double marketRate,
      BusinessCalendar businessCalendar) throws ForwardRatesDemoException;

  /**
   * Numeric form: settlement and maturity times are day counts.
   */
  double settlement(double nominalAmount, double contractRate, double settlementTimeInDays,
      double maturityTimeInDays, double marketRate) throws ForwardRatesDemoException;
}
