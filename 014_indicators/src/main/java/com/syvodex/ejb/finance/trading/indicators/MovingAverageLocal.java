package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.EJBLocalObject;

/**
 * In-process twin of MovingAverage with the same methods and notes, minus RemoteException; when
 * one changes, change the other. Here too, kairi wants an average already computed, and
 * simpleCrossingSignal wants both the current and the previous averages.
 */
public interface MovingAverageLocal
  extends EJBLocalObject {

  // simple moving average:
  double simpleMovingAverage(double span[]);

  // median moving average:
  double medianMovingAverage(double span[], double prevSpan[]);
  /*
    NOTE: this is the implementation of the 2 days moving median
    proposed in (p. 35) Pahwa G.S. & Sherma B.R.; "Application of
    Statistical Technique in Economic Forecasting and its critical
    comparison with Economic Models"
    Sankhya 29: 29-44
    Used to eliminate smooth noisy data
  */

  // geometric moving average:
  double geometricMovingAverage(double span[]);
  /*
    NOTE: this is the implementation of the log geometric moving
    average, which is particularly suited for non linear trends
  */

  // weighted exponential of order x:
  double weightedxDayMovingAverage(double span[], double rates[]);
  /*
    NOTE: Linear weighted, x is the average period, (example weekly=5)
    using the weighted average link formula (i.e. not a moving average),
    returns the next expected value.

    rates[0] is the weight for the oldest value,
    rates[x-1] is the weight for the newest value
  */

  double linearlyWeightedMovingAverage(double span[]);
  /*
    NOTE: Linear weighted moving average, x is the average period, (example weekly=5)
    returns the next expected value.

    first value is the weight for the oldest value,
    last value is the weight for the newest value
  */

  // exponentially weighted moving average of order 1:
  double exponentiallyWeightedMovingAverage(
    double span[],
    double smoothingConstant);

  // kairi:
  double kairi(double price, double movingaverage);

  /*
    simple strategy signal based on price and 
    moving average
  */
  int simpleCrossingSignal(
    double shortAvg,
    double longAvg,
    double prevShort,
    double prevLong);
}
