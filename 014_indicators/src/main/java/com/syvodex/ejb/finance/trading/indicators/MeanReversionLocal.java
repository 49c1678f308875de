/*
 * Local variant of commodityChannelIndex: same arrays in, no RemoteException.
 */
package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.EJBLocalObject;

public interface MeanReversionLocal
  extends EJBLocalObject {

  double commodityChannelIndex(double[] high, double[] low, double[] close);

}
