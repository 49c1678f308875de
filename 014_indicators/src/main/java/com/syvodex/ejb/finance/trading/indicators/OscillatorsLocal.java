package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.EJBLocalObject;

/**
 * In-process twin of Oscillators: the same three methods, without RemoteException.
 */
public interface OscillatorsLocal
  extends EJBLocalObject {

  double moneyFlowIndex(
    double[] open,
    double[] high,
    double[] low,
    double[] close);

  // simple definition of an oscillator:
  double momentum(double open, double close);

  // simple definition of an oscillator:
  double rateOfChange(double open, double close);

}
