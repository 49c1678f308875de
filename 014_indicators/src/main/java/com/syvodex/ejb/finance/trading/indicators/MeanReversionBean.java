package com.syvodex.ejb.finance.trading.indicators;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean for Lambert's commodity channel index; a serializable helper does the
 * arithmetic. The series are oldest first and the whole series is the window: with the typical
 * prices tp = (high + low + close)/3, the index is (newest tp - mean tp)/(0.015 * mean absolute
 * deviation of tp from its mean).
 */
public class MeanReversionBean implements SessionBean
{
  private SessionContext ctx;

  private MeanReversionImplementation innerReference = null;

  public void ejbCreate()
  {
    innerReference = new MeanReversionImplementation();
  }

  /**
   * No resources are held, so the other lifecycle callbacks have nothing to do.
   */
  public void ejbActivate()   throws RemoteException {}
  public void ejbPassivate()  throws RemoteException {}
  public void ejbRemove()     throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {this.ctx = ctx;}

  public double commodityChannelIndex(double[] high, double[] low, double[] close)
  {
    return innerReference.commodityChannelIndex(high, low, close);
  }

/******************************************************************************
 * Inner class MeanReversionImplementation
 *****************************************************************************/

  private static class MeanReversionImplementation
          implements Serializable
  {
    public double commodityChannelIndex(double[] high, double[] low, double[] close)
    {
      int n = close.length;
      double typical[] = new double[n];
      double mean = 0, deviation = 0;
      for (int i = 0; i < n; i++)
      {
        typical[i] = (high[i] + low[i] + close[i])/3;
        mean += typical[i]/n;
      }
      for (int i = 0; i < n; i++)
        deviation += Math.abs(typical[i] - mean)/n;
      return (typical[n - 1] - mean)/(0.015*deviation);
    }

  }  // End of inner class definition of MeanReversionImplementation

}  // End of the definition of the stateless session bean MeanReversionBean
