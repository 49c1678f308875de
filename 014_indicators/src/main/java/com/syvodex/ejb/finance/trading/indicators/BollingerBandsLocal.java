package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.EJBLocalObject;

/**
 * Same two band calls as BollingerBands, in-process and without RemoteException; keep both
 * interfaces in step.
 */
public interface BollingerBandsLocal
  extends EJBLocalObject {

  /**
   *  Bollinger Bands: Implemented as a moving average window plus/minus
   *  multiplied standard deviation of window. Return the lower value.
   */
  double bollingerBandsLower(double window[], double multiplier);

  /**
   *  Bollinger Bands: Implemented as a moving average window plus/minus
   *  multiplied standard deviation of window. Return the higher value.
   */
  double bollingerBandsHigher(double window[], double multiplier);
}
