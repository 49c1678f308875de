package com.syvodex.ejb.finance.trading.indicators;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Arrays;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;

/**
 * Stateless session bean for the moving averages; a serializable helper does the arithmetic.
 * Every series is oldest first. Choices where the interface leaves the formula open:
 * medianMovingAverage is the mean of the medians of span and prevSpan (the two-day moving median
 * that centres an even window), weightedxDayMovingAverage divides by the sum of the rates,
 * linearlyWeightedMovingAverage weighs the values 1, 2, ..., x from the oldest, the exponential
 * average starts from the oldest value, kairi is the percent deviation of the price from the
 * average, and simpleCrossingSignal returns 1 (buy) when the short average crosses the long one
 * upwards, 2 (sell) when it crosses downwards and 0 otherwise.
 */
public class MovingAverageBean implements SessionBean
{
  private SessionContext ctx;

  private MovingAverageImplementation innerReference = null;

  public void ejbCreate()
  {
    innerReference = new MovingAverageImplementation();
  }

  /**
   * No resources are held, so the other lifecycle callbacks have nothing to do.
   */
  public void ejbActivate()   throws RemoteException {}
  public void ejbPassivate()  throws RemoteException {}
  public void ejbRemove()     throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {this.ctx = ctx;}

  public double simpleMovingAverage(double span[])
  {
    return innerReference.simpleMovingAverage(span);
  }

  public double medianMovingAverage(double span[], double prevSpan[])
  {
    return innerReference.medianMovingAverage(span, prevSpan);
  }

  public double geometricMovingAverage(double span[])
  {
    return innerReference.geometricMovingAverage(span);
  }

  public double weightedxDayMovingAverage(double span[], double rates[])
  {
    return innerReference.weightedxDayMovingAverage(span, rates);
  }

  public double linearlyWeightedMovingAverage(double span[])
  {
    return innerReference.linearlyWeightedMovingAverage(span);
  }

  public double exponentiallyWeightedMovingAverage(double span[],
                                                   double smoothingConstant)
  {
    return exponentialAverage(span, smoothingConstant);
  }

  public double kairi(double price, double movingaverage)
  {
    return innerReference.kairi(price, movingaverage);
  }

  public int simpleCrossingSignal(double shortAvg,
                                  double longAvg,
                                  double prevShort,
                                  double prevLong)
  {
    return innerReference.simpleCrossingSignal(shortAvg, longAvg,
                                               prevShort, prevLong);
  }

  /**
   * Order 1: the average starts at the oldest value and each newer value x moves it to
   * smoothingConstant*x + (1-smoothingConstant)*average. AccumulateDistributeBean uses it too.
   */
  static double exponentialAverage(double span[], double smoothingConstant)
  {
    double average = span[0];
    for (int i = 1; i < span.length; i++)
      average = smoothingConstant*span[i] + (1 - smoothingConstant)*average;
    return average;
  }

  /**
   * Creates a MovingAverage through the calling bean's reference
   * java:comp/env/ejb/reference/MovingAverage; any failure becomes ReferencedServiceException.
   */
  static MovingAverageLocal referencedMovingAverage() throws ReferencedServiceException
  {
    try
    {
      return ((MovingAverageLocalHome) new InitialContext().lookup(
                 "java:comp/env/ejb/reference/MovingAverage")).create();
    }
    catch (Exception exception)
    {
      throw new ReferencedServiceException("Exception caught while creating the "
                                           + "MovingAverage EJB component. Nested exception is: "
                                           + exception.toString());
    }
  }

/******************************************************************************
 * Inner class MovingAverageImplementation
 *****************************************************************************/

  private static class MovingAverageImplementation
          implements Serializable
  {
    public double simpleMovingAverage(double span[])
    {
      double sum = 0;
      for (int i = 0; i < span.length; i++)
        sum += span[i];
      return sum/span.length;
    }

    public double medianMovingAverage(double span[], double prevSpan[])
    {
      // Example: medians 2 and 3 give 2.5.
      return (median(span) + median(prevSpan))/2;
    }

    private double median(double values[])
    {
      // Sorts a copy, so the caller's array keeps its order.
      double sorted[] = values.clone();
      Arrays.sort(sorted);
      int middle = sorted.length/2;
      return sorted.length % 2 == 1 ? sorted[middle]
                                    : (sorted[middle - 1] + sorted[middle])/2;
    }

    public double geometricMovingAverage(double span[])
    {
      // The mean of the logarithms, taken back: {1, 4} gives exp((0 + ln 4)/2) = 2.
      double sum = 0;
      for (int i = 0; i < span.length; i++)
        sum += Math.log(span[i]);
      return Math.exp(sum/span.length);
    }

    public double weightedxDayMovingAverage(double span[], double rates[])
    {
      double sum = 0, weights = 0;
      for (int i = 0; i < span.length; i++)
      {
        sum += rates[i]*span[i];
        weights += rates[i];
      }
      return sum/weights;
    }

    public double linearlyWeightedMovingAverage(double span[])
    {
      // The weights 1..x add up to x(x+1)/2. Example: {1, 2, 3} gives (1 + 4 + 9)/6 = 14/6.
      double rates[] = new double[span.length];
      for (int i = 0; i < span.length; i++)
        rates[i] = i + 1;
      return weightedxDayMovingAverage(span, rates);
    }

    public double kairi(double price, double movingaverage)
    {
      return 100*(price - movingaverage)/movingaverage;
    }

    public int simpleCrossingSignal(double shortAvg,
                                    double longAvg,
                                    double prevShort,
                                    double prevLong)
    {
      // Touching the long average and then passing it counts as a crossing.
      if (prevShort <= prevLong && shortAvg > longAvg)
        return 1;
      if (prevShort >= prevLong && shortAvg < longAvg)
        return 2;
      return 0;
    }

  }  // End of inner class definition of MovingAverageImplementation

}  // End of the definition of the stateless session bean MovingAverageBean
