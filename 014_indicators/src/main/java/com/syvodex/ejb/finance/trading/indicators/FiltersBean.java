package com.syvodex.ejb.finance.trading.indicators;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean for the price filters; a serializable helper does the arithmetic.
 * typicalPrice is the mean of its three arguments and medianPrice the mean of its two, as the
 * interface documents them.
 */
public class FiltersBean implements SessionBean
{
  private SessionContext ctx;

  private FiltersImplementation innerReference = null;

  public void ejbCreate()
  {
    innerReference = new FiltersImplementation();
  }

  /**
   * No resources are held, so the other lifecycle callbacks have nothing to do.
   */
  public void ejbActivate()   throws RemoteException {}
  public void ejbPassivate()  throws RemoteException {}
  public void ejbRemove()     throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {this.ctx = ctx;}

  public double typicalPrice(double open, double high, double low)
  {
    return innerReference.typicalPrice(open, high, low);
  }

  public double medianPrice(double open, double close)
  {
    return innerReference.medianPrice(open, close);
  }

/******************************************************************************
 * Inner class FiltersImplementation
 *****************************************************************************/

  private static class FiltersImplementation
          implements Serializable
  {
    public double typicalPrice(double open, double high, double low)
    {
      return (open + high + low)/3;
    }

    public double medianPrice(double open, double close)
    {
      return (open + close)/2;
    }

  }  // End of inner class definition of FiltersImplementation

}  // End of the definition of the stateless session bean FiltersBean
