package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view; minusDirectionalMovement has three overloads, with two, four and five arguments,
 * but the four-argument plus form is named positiveDirectionalMovement, not
 * plusDirectionalMovement.
 */
public interface DirectionalMovementIndicator
  extends EJBObject {

  // discrete movement direction indicator:
  int classifyMovements (
    double highPrice,
    double lowPrice,
    double prevHigh,
    double prevLow)
    throws RemoteException;
  /*
    returns:
      1: up movement only
      2: down movement only 
      3: inside day
      4: outside day
      else logical error
  */

  double positiveDirectionalMovement (
    double highPrice,
    double lowPrice,
    double prevHigh,
    double prevLow)
    throws RemoteException;
  // adaptive linear formula as in (1)

  double minusDirectionalMovement (
    double highPrice,
    double lowPrice,
    double prevHigh,
    double prevLow)
    throws RemoteException;

  /**
   * Its result is the kind of value averageDailyTrueRange averages and the five-argument overloads
   * take as trueRg.
   */
  double trueRange (
    double high,
    double low,
    double prevClose)
    throws RemoteException;

  double averageDailyTrueRange (double[] trueRanges)
    throws RemoteException;
  /*
    returns the average of the supplied true ranges
  */

  double plusDirectionalMovement (
    double highPrice,
    double prevHigh)
    throws RemoteException;
  // simple linear formula

  double minusDirectionalMovement (
    double lowPrice,
    double prevLow)
    throws RemoteException;

  /**
   * Takes the same four prices as positiveDirectionalMovement plus the current true range, which
   * trueRange can supply.
   */
  double plusDirectionalMovement (
    double highPrice,
    double lowPrice,
    double prevHigh,
    double prevLow,
    double trueRg)
    throws RemoteException;
  /*
    returns the value of positive directional movement, an indicator
    used to gauge market strength.

    trueRg is the current true range
  */

  double minusDirectionalMovement (
    double highPrice,
    double lowPrice,
    double prevHigh,
    double prevLow,
    double trueRg)
    throws RemoteException;

  /**
   * This five-argument overload shares its name with the two-argument form below, so the argument
   * count alone selects the formula.
   */
  double directionalMotion (
    double plus,
    double minus,
    double truerange,
    double prevTruerange,
    double prevMotion)
    throws RemoteException;

  double directionalMotion (
    double plusDirectionalMovement,
    double minusDirectionalMovement)
    throws RemoteException;

  /**
   * ReferencedServiceException is unchecked, so declaring it here documents the failure but does
   * not force callers to catch it.
   */
  int dmiSignal (
    double [] plusDMIndicators,
    double [] minusDMIndicators,
    int span)
    throws ReferencedServiceException, RemoteException;

  /*
    Implementation of the Directional Movement Indicator (as in Wilder 1978):
    only signals (crossing of moving averages) are
    returned:
      1: buy signal
      2: sell signal
      >2: logical error
  */

  double wilderAverageDirectionalMotion (
    double prevADTR,
    double highPrice,
    double lowPrice,
    double prevHigh,
    double prevLow,
    double prevClose,
    double prevTR,
    double prevPDM,
    double prevMDM,
    double prevTrueRg)
    throws RemoteException;

/*
  See [WILDER1978] - Wilder, J. Welles; "New Concepts in
  Technical Trading Systems"; 1978. Published by Trend
  Research, Greensboro, North Carolina.
  This implementation follows the rule (1) or in other words:

  part of the definition of DirectionalMovement in Wilder's
  work, which relies on the previous ADTR
*/

}
