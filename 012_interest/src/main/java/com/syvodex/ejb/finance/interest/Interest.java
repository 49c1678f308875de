/*
 * Declares the remote interface for single-period growth, inflation-adjusted worth and return,
 * average rates, compound accumulation and discounting, day-count variants of real worth and real
 * return, depreciation, and continuous compounding. Every method may throw InterestDemoException
 * once InterestBean's budget of 950 calls is spent, and RemoteException from the transport.
 * InterestBean adds each rate to 1, so rates are fractions per period and 0.05 means five percent.
 */
package com.syvodex.ejb.finance.interest;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface Interest extends EJBObject
{
  public double depositAfterOnePeriod(double deposit, double interestRate)
                throws InterestDemoException, RemoteException;

  /**
   * InterestBean scales currentDollars by (1+nominalRate)/(1+inflationRate), so an inflationRate
   * of -1 divides by zero.
   */
  public double realWorth(double currentDollars,
                          double nominalRate,
                          double inflationRate)
                throws InterestDemoException, RemoteException;

  public double realReturn(double nominalRate, double inflationRate)
                throws InterestDemoException, RemoteException;

  /**
   * For both averageInflation and averageInterest, InterestBean returns the arithmetic mean. An
   * empty array gives NaN, and a null array throws.
   */
  public double averageInflation(double[] rates)
                throws InterestDemoException, RemoteException;

  public double averageInterest(double[] rates)
                throws InterestDemoException, RemoteException;

  /**
   * Here periods is an int, while initialDeposit takes a double, so only the discounting side
   * accepts fractional periods.
   */
  public double accumulatedValue(double initialPrincipal,
                                 int periods,
                                 double periodicInterestRate)
                throws InterestDemoException, RemoteException;

  public double initialDeposit(double futureValue,
                               double periodicInterestRate,
                               double periods)
                throws InterestDemoException, RemoteException;

  /**
   * The realWorth variants share one formula and differ only in the divisor of the inflation
   * exponent: 360 for Europe, 365 for UkJapan, and the caller's divisor for General.
   */
  public double realWorthEurope(double dollarContributions,
                                double effectiveInterestRate,
                                int days,
                                double inflationRate,
                                double yearlyPeriodsCount)
                throws InterestDemoException, RemoteException;

  public double realWorthUkJapan(double dollarContributions,
                                 double effectiveInterestRate,
                                 int days,
                                 double inflationRate,
                                 double yearlyPeriodsCount)
                throws InterestDemoException, RemoteException;

  public double realWorthGeneral(double dollarContributions,
                                 double effectiveInterestRate,
                                 int days,
                                 int divisor,
                                 double inflationRate,
                                 double yearlyPeriodsCount)
                throws InterestDemoException, RemoteException;

  public double initialWorth(double futureValue,
                             double periodicEffectiveInterestRate,
                             double agreementLengthInYears,
                             double numberOfPayments,
                             double periodsPerYear,
                             double inflationRate)
                throws InterestDemoException, RemoteException;

  /**
   * In the UkJapan and Europe variants, divisor multiplies days in the inflation exponent, which
   * is then divided by 365 or 360.
   */
  public double realReturnUkJapan(double effectiveInterestRate,
                                  double annualInflationRate,
                                  int    days,
                                  int    divisor)
                throws InterestDemoException, RemoteException;

  public double realReturnEurope(double effectiveInterestRate,
                                 double annualInflationRate,
                                 int    days,
                                 int    divisor)
                throws InterestDemoException, RemoteException;

  public double realReturnGeneral(double effectiveInterestRate,
                                  double annualInflationRate,
                                  int    days,
                                  double periodsPerYear,
                                  double yearlySubdivision)
                throws InterestDemoException, RemoteException;

  public double depreciation(double depreciationRate,
                             double presentValue,
                             int    periods)
                throws InterestDemoException, RemoteException;

  /**
   * This overload applies each array rate once, in order, rather than one rate repeated.
   */
  public double depreciation(double[] depreciationRates,
                             double presentValue)
                throws InterestDemoException, RemoteException;

  public double depreciationRate(double presentValue,
                                 double futureValue,
                                 int periods)
                throws InterestDemoException, RemoteException;

  /**
   * In InterestBean, continuouslyCompounded multiplies by e^(rate*years) and initialInvestment
   * divides by it.
   */
  public double continuouslyCompounded(double presentValue,
                                       double annualInterestRate,
                                       double years)
                throws InterestDemoException, RemoteException;

  public double initialInvestment(double futureValue,
                                  double annualInterestRate,
                                  double years)
                throws InterestDemoException, RemoteException;

}
