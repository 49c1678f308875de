package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * The lower and upper bands are separate calls, so a caller needing both sends the same window and
 * multiplier twice.
 */
public interface BollingerBands extends EJBObject {

  /**
   *  Bollinger Bands: Implemented as a moving average window plus/minus
   *  multiplied standard deviation of window. Return the lower value.
   */
  double bollingerBandsLower(double window[], double multiplier)
      throws RemoteException;

  /**
   *  Bollinger Bands: Implemented as a moving average window plus/minus
   *  multiplied standard deviation of window. Return the higher value.
   */
  double bollingerBandsHigher(double window[], double multiplier)
      throws RemoteException;
}
