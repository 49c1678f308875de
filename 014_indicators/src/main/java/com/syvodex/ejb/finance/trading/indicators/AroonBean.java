package com.syvodex.ejb.finance.trading.indicators;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean for the Aroon indicator; a serializable helper does the arithmetic.
 * prices is oldest first and spans n = prices.length - 1 periods: aroonUp is
 * 100*(n - periods since the highest price)/n, so 100 when the newest price is the highest and 0
 * when the oldest is; aroonDown is the same with the lowest price. A repeated extreme counts at its
 * newest place. aroonOscillator is aroonUp - aroonDown.
 */
public class AroonBean implements SessionBean
{
  private SessionContext ctx;

  private AroonImplementation innerReference = null;

  public void ejbCreate()
  {
    innerReference = new AroonImplementation();
  }

  /**
   * No resources are held, so the other lifecycle callbacks have nothing to do.
   */
  public void ejbActivate()   throws RemoteException {}
  public void ejbPassivate()  throws RemoteException {}
  public void ejbRemove()     throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {this.ctx = ctx;}

  public double aroonUp(double[] prices)
  {
    return innerReference.aroon(prices, 1);
  }

  public double aroonDown(double[] prices)
  {
    return innerReference.aroon(prices, -1);
  }

  public double aroonOscillator(double aroonUp, double aroonDown)
  {
    return innerReference.aroonOscillator(aroonUp, aroonDown);
  }

/******************************************************************************
 * Inner class AroonImplementation
 *****************************************************************************/

  private static class AroonImplementation
          implements Serializable
  {
    /**
     * sign 1 finds the highest price, -1 the lowest.
     */
    public double aroon(double[] prices, int sign)
    {
      int n = prices.length - 1;
      int extreme = 0;
      for (int i = 1; i <= n; i++)
        if (sign*prices[i] >= sign*prices[extreme])
          extreme = i;
      // n - extreme is the number of periods since the extreme.
      return 100.0*extreme/n;
    }

    public double aroonOscillator(double aroonUp, double aroonDown)
    {
      return aroonUp - aroonDown;
    }

  }  // End of inner class definition of AroonImplementation

}  // End of the definition of the stateless session bean AroonBean
