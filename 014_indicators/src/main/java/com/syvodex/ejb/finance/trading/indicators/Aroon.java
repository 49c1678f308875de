/*
 * Remote EJB interface: two calls take a price array, one combines two doubles; each may throw
 * RemoteException.
 */
package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface Aroon extends EJBObject {
  double aroonUp(double[] prices) throws RemoteException;

  double aroonDown(double[] prices) throws RemoteException;

  double aroonOscillator(double aroonUp, double aroonDown) throws RemoteException;
}
