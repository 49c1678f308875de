package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface Oscillators
  extends EJBObject {

  /**
   * All four arrays share one type, so passing them out of open, high, low, close order still
   * compiles.
   */
  double moneyFlowIndex(
    double[] open,
    double[] high,
    double[] low,
    double[] close)
    throws RemoteException;

  // simple definition of an oscillator:
  double momentum(double open, double close)
    throws RemoteException;

  // simple definition of an oscillator:
  double rateOfChange(double open, double close)
    throws RemoteException;

}
