package com.syvodex.ejb.finance.trading.indicators;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean for the balance of power; a serializable helper does the arithmetic.
 * balanceOfPower is (close - open)/(high - low), between -1 and 1, and 0 for a bar with no range.
 */
public class MarketStrengthBean implements SessionBean
{
  private SessionContext ctx;

  private MarketStrengthImplementation innerReference = null;

  public void ejbCreate()
  {
    innerReference = new MarketStrengthImplementation();
  }

  /**
   * No resources are held, so the other lifecycle callbacks have nothing to do.
   */
  public void ejbActivate()   throws RemoteException {}
  public void ejbPassivate()  throws RemoteException {}
  public void ejbRemove()     throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {this.ctx = ctx;}

  public double balanceOfPower(double open, double high, double low, double close)
  {
    return innerReference.balanceOfPower(open, high, low, close);
  }

/******************************************************************************
 * Inner class MarketStrengthImplementation
 *****************************************************************************/

  private static class MarketStrengthImplementation
          implements Serializable
  {
    public double balanceOfPower(double open, double high, double low, double close)
    {
      if (high == low)
        return 0;
      return (close - open)/(high - low);
    }

  }  // End of inner class definition of MarketStrengthImplementation

}  // End of the definition of the stateless session bean MarketStrengthBean
