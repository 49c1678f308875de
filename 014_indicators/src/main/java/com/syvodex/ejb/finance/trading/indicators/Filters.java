package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Both methods take single prices rather than series, and declare RemoteException.
 */
public interface Filters
  extends EJBObject {

  /**
   *  Typical price - average of three prices.
   */
  double typicalPrice(double open, double high, double low)
      throws RemoteException;

  /**
   *  Median price, i.e. average of two last prices.
   */
  double medianPrice(double open, double close)
      throws RemoteException;

}
