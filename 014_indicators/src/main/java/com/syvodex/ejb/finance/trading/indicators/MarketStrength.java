/*
 * Remote EJB interface with one call reducing four prices (open, high, low, close) to a double.
 */
package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface MarketStrength
  extends EJBObject {

  double balanceOfPower(
    double open,
    double high,
    double low,
    double close)
    throws RemoteException;
}
