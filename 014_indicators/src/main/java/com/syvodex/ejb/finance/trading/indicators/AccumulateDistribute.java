/*
 * Remote EJB component interface: clients reach these indicator calculations through the
 * container, so every method declares RemoteException for transport failures. Each call takes
 * price values or separate high, low, close (and volume) arrays and returns one double.
 */
package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface AccumulateDistribute
  extends EJBObject {

  double accumulationDistribution (double high, double low, double close)
    throws RemoteException;

  double accumulationDistributionPeriod (
    double[] high,
    double[] low,
    double[] close)
    throws RemoteException;

  double chaikinOscillator (
    double[] high,
    double[] low,
    double[] close,
    double span1)
    throws RemoteException;

  double chaikinMoneyFlow (
    double[] high,
    double[] low,
    double[] close,
    double[] volume)
    throws RemoteException;

}
