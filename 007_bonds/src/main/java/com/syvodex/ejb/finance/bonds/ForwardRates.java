/*
 * Remote view of the forward-rate component; in the bean each call spends one of 300 demo credits
 * shared by all instances, and the Date forms turn dates into calendar years or days before the
 * numeric arithmetic.
 */
package com.syvodex.ejb.finance.bonds;

import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.EJBObject;

import syvodex.lib.calendar.BusinessCalendar;

/**
*	Forward rates between two maturities, forward rate agreements and their settlement.
*	<p>
*	Remote interface: the methods of <code> ForwardRatesLocal </code>, each also throwing RemoteException.
*/


public interface ForwardRates extends EJBObject
{
  /**
   * Rates come before dates here; 0.03 to one year and 0.04 to two give (0.08 - 0.03) / 1 = 0.05,
   * and equal maturities divide by zero.
   */
  double forwardRate(double annualRate1, double annualRate2, Date currentDate,
      Date maturityDate1, Date maturityDate2, BusinessCalendar businessCalendar)
      throws ForwardRatesDemoException, RemoteException;

  double forwardRate(double timeInYears1, double annualRate1, double timeInYears2,
      double annualRate2) throws ForwardRatesDemoException, RemoteException;

  double forwardRateAgreement(double nominalAmount, double contractRate,
      Date currentDate, Date settlementDate, Date maturityDate,
      double marketRate, double daysPerYear, BusinessCalendar businessCalendar)
      throws ForwardRatesDemoException, RemoteException;

  /**
   * With no market rate, N contract tau is discounted at the contract rate, with days counted
   * after timeInDays.
   */
  double forwardRateAgreement(double nominalAmount, double contractRate,
      double timeInDays, double settlementTimeInDays, double maturityTimeInDays,
      double daysPerYear) throws ForwardRatesDemoException, RemoteException;

  /**
   * The bean uses only the settlement and maturity dates; currentDate plays no part.
   */
  double settlement(double nominalAmount, double contractRate, Date currentDate,
      Date settlementDate, Date maturityDate, double marketRate,
      BusinessCalendar businessCalendar) throws ForwardRatesDemoException, RemoteException;

  /**
   * tau is always the days over 365.
   */
  double settlement(double nominalAmount, double contractRate, double settlementTimeInDays,
      double maturityTimeInDays, double marketRate) throws ForwardRatesDemoException, RemoteException;
}
