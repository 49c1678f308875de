package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.EJBLocalObject;

/**
 * In-process twin of Filters: the same two methods, without RemoteException.
 */
public interface FiltersLocal
  extends EJBLocalObject {

  /**
   *  Typical price - average of three prices.
   */
  double typicalPrice(double open, double high, double low);

  /**
   *  Median price, i.e. average of two last prices.
   */
  double medianPrice(double open, double close);

}
