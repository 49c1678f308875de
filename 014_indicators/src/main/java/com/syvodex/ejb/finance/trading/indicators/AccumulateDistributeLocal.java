/*
 * Local counterpart of the remote accumulation/distribution interface for in-container callers:
 * the same four signatures, with no RemoteException declared, since local EJB calls do not cross a
 * remote boundary.
 */
package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.EJBLocalObject;

public interface AccumulateDistributeLocal
  extends EJBLocalObject {

  double accumulationDistribution (
    double high,
    double low,
    double close);

  double accumulationDistributionPeriod (
    double[] high,
    double[] low,
    double[] close);

  double chaikinOscillator (
    double[] high,
    double[] low,
    double[] close,
    double span1);

  double chaikinMoneyFlow (
    double[] high,
    double[] low,
    double[] close,
    double[] volume);
}
