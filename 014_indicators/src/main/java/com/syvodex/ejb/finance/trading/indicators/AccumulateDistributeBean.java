package com.syvodex.ejb.finance.trading.indicators;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean for accumulation/distribution; a serializable helper does the arithmetic.
 * Series are oldest first. accumulationDistribution is the close location value
 * ((close-low) - (high-close))/(high-low), 0 for a bar with no range; the interface passes no
 * volume, so accumulationDistributionPeriod is the A/D line of the period, the sum of those
 * values. chaikinOscillator is the exponential average of that line over span1 bars less the one
 * over all the bars given (smoothing 2/(span+1), from MovingAverageBean). chaikinMoneyFlow is the
 * volume-weighted sum of the close location values over the total volume.
 */
public class AccumulateDistributeBean implements SessionBean
{
  private SessionContext ctx;

  private AccumulateDistributeImplementation innerReference = null;

  public void ejbCreate()
  {
    innerReference = new AccumulateDistributeImplementation();
  }

  /**
   * No resources are held, so the other lifecycle callbacks have nothing to do.
   */
  public void ejbActivate()   throws RemoteException {}
  public void ejbPassivate()  throws RemoteException {}
  public void ejbRemove()     throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {this.ctx = ctx;}

  public double accumulationDistribution(double high, double low, double close)
  {
    return innerReference.accumulationDistribution(high, low, close);
  }

  public double accumulationDistributionPeriod(double[] high,
                                               double[] low,
                                               double[] close)
  {
    return innerReference.accumulationDistributionPeriod(high, low, close);
  }

  public double chaikinOscillator(double[] high,
                                  double[] low,
                                  double[] close,
                                  double   span1)
  {
    return innerReference.chaikinOscillator(high, low, close, span1);
  }

  public double chaikinMoneyFlow(double[] high,
                                 double[] low,
                                 double[] close,
                                 double[] volume)
  {
    return innerReference.chaikinMoneyFlow(high, low, close, volume);
  }

/******************************************************************************
 * Inner class AccumulateDistributeImplementation
 *****************************************************************************/

  private static class AccumulateDistributeImplementation
          implements Serializable
  {
    public double accumulationDistribution(double high, double low, double close)
    {
      // Close at the high gives 1, at the low -1, in the middle 0.
      if (high == low)
        return 0;
      return ((close - low) - (high - close))/(high - low);
    }

    public double accumulationDistributionPeriod(double[] high,
                                                 double[] low,
                                                 double[] close)
    {
      double line[] = accumulationDistributionLine(high, low, close);
      return line[line.length - 1];
    }

    private double[] accumulationDistributionLine(double[] high,
                                                  double[] low,
                                                  double[] close)
    {
      // line[i] is the running sum up to bar i.
      double line[] = new double[close.length];
      double sum = 0;
      for (int i = 0; i < close.length; i++)
      {
        sum += accumulationDistribution(high[i], low[i], close[i]);
        line[i] = sum;
      }
      return line;
    }

    public double chaikinOscillator(double[] high,
                                    double[] low,
                                    double[] close,
                                    double   span1)
    {
      double line[] = accumulationDistributionLine(high, low, close);
      return MovingAverageBean.exponentialAverage(line, 2/(span1 + 1))
             - MovingAverageBean.exponentialAverage(line, 2.0/(line.length + 1));
    }

    public double chaikinMoneyFlow(double[] high,
                                   double[] low,
                                   double[] close,
                                   double[] volume)
    {
      double flow = 0, totalVolume = 0;
      for (int i = 0; i < close.length; i++)
      {
        flow += accumulationDistribution(high[i], low[i], close[i])*volume[i];
        totalVolume += volume[i];
      }
      return flow/totalVolume;
    }

  }  // End of inner class definition of AccumulateDistributeImplementation

}  // End of the definition of the stateless session bean AccumulateDistributeBean
