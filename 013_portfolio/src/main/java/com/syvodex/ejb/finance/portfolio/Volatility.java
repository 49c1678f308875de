/*
 * Declares the remote business methods of the Volatility component, which clients obtain through
 * VolatilityHome.create. Every method can fail with VolatilityDemoException once the shared budget
 * is spent, or with RemoteException on the remote call. Only the two day-year rescalings, the
 * dividend estimate and the ARCH and GARCH estimates also declare OptionsException for arguments
 * they reject.
 */
package com.syvodex.ejb.finance.portfolio;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of the Volatility component: historical, ARCH, EWMA and GARCH volatility estimates
 * and their rescaling between days and years. Each call spends one of the 600 calls shared by
 * every instance.
 */
public interface Volatility extends EJBObject {

  /**
   * daysInAYear is the day count code, and an unknown code raises OptionsException.
   */
  public double yearDaysRescaling(double vol, double days, int daysInAYear)
    throws OptionsException, VolatilityDemoException, RemoteException;

  public double daysYearRescaling(double vol, double days, int daysInAYear)
    throws OptionsException, VolatilityDemoException, RemoteException;

  public double historicalEstimate(double[] assetPrices)
    throws VolatilityDemoException, RemoteException;

  /**
   * OptionsException here covers assetPrices and dividends of different lengths.
   */
  public double historicalEstimateWithDividends(double[] assetPrices, double[] dividends)
    throws OptionsException, VolatilityDemoException, RemoteException;

  public double historicalEstimateStandardError(double vol, double observations)
    throws VolatilityDemoException, RemoteException;

  /**
   * VolatilityTest pins this as the square root of weightLong*vLong plus weights[i] times each
   * squared log return, with one weight per price pair.
   */
  public double archVolatilityEstimate(double vLong, double weightLong, double[] assetPrices,
    double[] weights)
    throws OptionsException, VolatilityDemoException, RemoteException;

  public double ewmaVolatilityEstimate(double lambda, double lastVariance, double yesterdaysPrice,
    double todaysPrice)
    throws VolatilityDemoException, RemoteException;

  public double ewmaVolatilityEstimateInduction(double lambda, double lastVolatility,
    double[] assetPrices, double[] pricesLagged)
    throws VolatilityDemoException, RemoteException;

  public double returnDuringithDay(double priceInCurrDay, double priceInPrevDay)
    throws VolatilityDemoException, RemoteException;

  public double variance(double[] firstSerie, double[] secondSerie)
    throws VolatilityDemoException, RemoteException;

  public double variance(double[] serie)
    throws VolatilityDemoException, RemoteException;

  /**
   * VolatilityTest shows that weightLong, lastWeight and currentWeight must add to 1 within double
   * rounding, and any other sum raises OptionsException.
   */
  public double garchVolatilityEstimate(double vLong, double weightLong, double lastVolatility,
    double lastWeight, double lastPrice, double currentPrice, double currentWeight)
    throws OptionsException, VolatilityDemoException, RemoteException;
}
