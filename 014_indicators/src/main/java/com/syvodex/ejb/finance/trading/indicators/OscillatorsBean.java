package com.syvodex.ejb.finance.trading.indicators;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean for the oscillators; a serializable helper does the arithmetic.
 * momentum is close - open and rateOfChange is 100*(close - open)/open. The interface passes no
 * volume, so moneyFlowIndex counts each bar with a volume of one: with the typical prices
 * tp = (high + low + close)/3 (series oldest first), the index is 100 times the sum of the tp
 * that rose from the bar before over the sum of the tp that rose or fell. The open prices take
 * no part in the typical price.
 */
public class OscillatorsBean implements SessionBean
{
  private SessionContext ctx;

  private OscillatorsImplementation innerReference = null;

  public void ejbCreate()
  {
    innerReference = new OscillatorsImplementation();
  }

  /**
   * No resources are held, so the other lifecycle callbacks have nothing to do.
   */
  public void ejbActivate()   throws RemoteException {}
  public void ejbPassivate()  throws RemoteException {}
  public void ejbRemove()     throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {this.ctx = ctx;}

  public double moneyFlowIndex(double[] open,
                               double[] high,
                               double[] low,
                               double[] close)
  {
    return innerReference.moneyFlowIndex(open, high, low, close);
  }

  public double momentum(double open, double close)
  {
    return innerReference.momentum(open, close);
  }

  public double rateOfChange(double open, double close)
  {
    return innerReference.rateOfChange(open, close);
  }

/******************************************************************************
 * Inner class OscillatorsImplementation
 *****************************************************************************/

  private static class OscillatorsImplementation
          implements Serializable
  {
    public double moneyFlowIndex(double[] open,
                                 double[] high,
                                 double[] low,
                                 double[] close)
    {
      // An unchanged typical price counts on neither side.
      double positive = 0, negative = 0;
      double previous = (high[0] + low[0] + close[0])/3;
      for (int i = 1; i < close.length; i++)
      {
        double typical = (high[i] + low[i] + close[i])/3;
        if (typical > previous)
          positive += typical;
        else if (typical < previous)
          negative += typical;
        previous = typical;
      }
      return 100*positive/(positive + negative);
    }

    public double momentum(double open, double close)
    {
      return close - open;
    }

    public double rateOfChange(double open, double close)
    {
      return 100*(close - open)/open;
    }

  }  // End of inner class definition of OscillatorsImplementation

}  // End of the definition of the stateless session bean OscillatorsBean
