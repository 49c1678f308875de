package com.syvodex.ejb.finance.trading.indicators;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Arrays;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean for the stochastic oscillator; a serializable helper does the arithmetic.
 * Series are oldest first. kFastStochastic is 100*(close - lowest low)/(highest high - lowest
 * low), on the 0-100 scale. dStochastic is the simple moving average of the newest n values of k,
 * taken from the MovingAverage component. extremeValueSignal returns 1 (buy) when both the
 * stochastic and dStoch lie below K15, 2 (sell) when both lie above K85, and 0 otherwise.
 * crossingSignal takes the current k and d first and the previous ones (stochK, stochD) after;
 * a line crosses the other when their order changes in the step and that line moved in the
 * crossing direction, and the codes are tried in the order 1 to 4.
 */
public class StochasticsBean implements SessionBean
{
  private SessionContext ctx;

  private StochasticsImplementation innerReference = null;

  public void ejbCreate()
  {
    innerReference = new StochasticsImplementation();
  }

  /**
   * No resources are held, so the other lifecycle callbacks have nothing to do.
   */
  public void ejbActivate()   throws RemoteException {}
  public void ejbPassivate()  throws RemoteException {}
  public void ejbRemove()     throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {this.ctx = ctx;}

  public double kFastStochastic(double[] lows, double[] highs, double close)
  {
    return innerReference.kFastStochastic(lows, highs, close);
  }

  public double dStochastic(double k[], int n) throws ReferencedServiceException
  {
    return innerReference.dStochastic(k, n);
  }

  public int extremeValueSignal(double stochastic,
                                double dStoch,
                                double K85,
                                double K15)
  {
    return innerReference.extremeValueSignal(stochastic, dStoch, K85, K15);
  }

  public int crossingSignal(double k, double d, double stochK, double stochD)
  {
    return innerReference.crossingSignal(k, d, stochK, stochD);
  }

/******************************************************************************
 * Inner class StochasticsImplementation
 *****************************************************************************/

  private static class StochasticsImplementation
          implements Serializable
  {
    public double kFastStochastic(double[] lows, double[] highs, double close)
    {
      double lowest = lows[0], highest = highs[0];
      for (int i = 1; i < lows.length; i++)
        lowest = Math.min(lowest, lows[i]);
      for (int i = 1; i < highs.length; i++)
        highest = Math.max(highest, highs[i]);
      return 100*(close - lowest)/(highest - lowest);
    }

    public double dStochastic(double k[], int n) throws ReferencedServiceException
    {
      double newest[] = Arrays.copyOfRange(k, k.length - n, k.length);
      return MovingAverageBean.referencedMovingAverage().simpleMovingAverage(newest);
    }

    public int extremeValueSignal(double stochastic,
                                  double dStoch,
                                  double K85,
                                  double K15)
    {
      if (stochastic < K15 && dStoch < K15)
        return 1;
      if (stochastic > K85 && dStoch > K85)
        return 2;
      return 0;
    }

    public int crossingSignal(double k, double d, double stochK, double stochD)
    {
      if (stochD <= stochK && d > k && d > stochD)
        return 1;
      if (stochK <= stochD && k > d && k > stochK)
        return 2;
      if (stochD >= stochK && d < k && d < stochD)
        return 3;
      if (stochK >= stochD && k < d && k < stochK)
        return 4;
      return 0;
    }

  }  // End of inner class definition of StochasticsImplementation

}  // End of the definition of the stateless session bean StochasticsBean
