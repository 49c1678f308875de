package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * kairi takes an average already computed, for example by simpleMovingAverage, and
 * simpleCrossingSignal also takes the previous short and long averages, so callers must keep last
 * step's pair. The array parameters share one type, so swapping span with prevSpan or with rates
 * still compiles.
 */
public interface MovingAverage
  extends EJBObject {

  // simple moving average:
  double simpleMovingAverage(double span[])
    throws RemoteException;

  // median moving average:
  double medianMovingAverage(double span[], double prevSpan[])
    throws RemoteException;
  /*
    NOTE: this is the implementation of the 2 days moving median
    proposed in (p. 35) Pahwa G.S. & Sherma B.R.; "Application of
    Statistical Technique in Economic Forecasting and its critical
    comparison with Economic Models"
    Sankhya 29: 29-44
    Used to eliminate smooth noisy data
  */

  // geometric moving average:
  double geometricMovingAverage(double span[])
    throws RemoteException;
  /*
    NOTE: this is the implementation of the log geometric moving
    average, which is particularly suited for non linear trends
  */

  // weighted exponential of order x:
  double weightedxDayMovingAverage(double span[], double rates[])
    throws RemoteException;
  /*
    NOTE: Linear weighted, x is the average period, (example weekly=5)
    using the weighted average link formula (i.e. not a moving average),
    returns the next expected value.

    rates[0] is the weight for the oldest value,
    rates[x-1] is the weight for the newest value
  */

  double linearlyWeightedMovingAverage(double span[])
    throws RemoteException;
  /*
    NOTE: Linear weighted moving average, x is the average period, (example weekly=5)
    returns the next expected value.

    first value is the weight for the oldest value,
    last value is the weight for the newest value
  */

  // exponentially weighted moving average of order 1:
  double exponentiallyWeightedMovingAverage(
    double span[],
    double smoothingConstant)
    throws RemoteException;

  // kairi:
  double kairi(double price, double movingaverage)
    throws RemoteException;

  /*
    simple strategy signal based on price and 
    moving average
  */
  int simpleCrossingSignal(
    double shortAvg,
    double longAvg,
    double prevShort,
    double prevLong)
    throws RemoteException;
}
