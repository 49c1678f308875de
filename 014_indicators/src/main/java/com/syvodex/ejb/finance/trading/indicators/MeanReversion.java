/*
 * Remote EJB interface taking separate high, low and close arrays and returning one double.
 */
package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface MeanReversion
  extends EJBObject {

  double commodityChannelIndex(double[] high, double[] low, double[] close)
    throws RemoteException;
}
