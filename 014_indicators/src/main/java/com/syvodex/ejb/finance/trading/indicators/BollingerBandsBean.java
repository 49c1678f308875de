package com.syvodex.ejb.finance.trading.indicators;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean for Bollinger Bands; a serializable helper does the arithmetic. The
 * bands are the mean of the window plus or minus multiplier times its standard deviation, taken
 * over the whole window (divisor n, as Bollinger defines it).
 */
public class BollingerBandsBean implements SessionBean
{
  private SessionContext ctx;

  private BollingerBandsImplementation innerReference = null;

  public void ejbCreate()
  {
    innerReference = new BollingerBandsImplementation();
  }

  /**
   * No resources are held, so the other lifecycle callbacks have nothing to do.
   */
  public void ejbActivate()   throws RemoteException {}
  public void ejbPassivate()  throws RemoteException {}
  public void ejbRemove()     throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {this.ctx = ctx;}

  public double bollingerBandsLower(double window[], double multiplier)
  {
    return innerReference.band(window, -multiplier);
  }

  public double bollingerBandsHigher(double window[], double multiplier)
  {
    return innerReference.band(window, multiplier);
  }

/******************************************************************************
 * Inner class BollingerBandsImplementation
 *****************************************************************************/

  private static class BollingerBandsImplementation
          implements Serializable
  {
    /**
     * A negative multiplier gives the lower band.
     */
    public double band(double window[], double multiplier)
    {
      double mean = 0, squares = 0;
      for (int i = 0; i < window.length; i++)
        mean += window[i]/window.length;
      for (int i = 0; i < window.length; i++)
        squares += (window[i] - mean)*(window[i] - mean);
      return mean + multiplier*Math.sqrt(squares/window.length);
    }

  }  // End of inner class definition of BollingerBandsImplementation

}  // End of the definition of the stateless session bean BollingerBandsBean
