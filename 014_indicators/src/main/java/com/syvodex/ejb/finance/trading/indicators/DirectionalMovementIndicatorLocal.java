package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.EJBLocalObject;

/**
 * In-process twin of DirectionalMovementIndicator with the same overloads and no RemoteException;
 * dmiSignal still declares the unchecked ReferencedServiceException.
 */
public interface DirectionalMovementIndicatorLocal
  extends EJBLocalObject {

  // discrete movement direction indicator:
  int classifyMovements (
    double highPrice,
    double lowPrice,
    double prevHigh,
    double prevLow);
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
    double prevLow);
  // adaptive linear formula as in (1)

  double minusDirectionalMovement (
    double highPrice,
    double lowPrice,
    double prevHigh,
    double prevLow);

  double trueRange (
    double high,
    double low,
    double prevClose);

  double averageDailyTrueRange (double[] trueRanges);
  /*
    returns the average of the supplied true ranges
  */

  double plusDirectionalMovement (
    double highPrice,
    double prevHigh);
  // simple linear formula

  double minusDirectionalMovement (
    double lowPrice,
    double prevLow);

  /**
   * Five-argument form: the four prices plus the current true range, which trueRange can supply.
   */
  double plusDirectionalMovement (
    double highPrice,
    double lowPrice,
    double prevHigh,
    double prevLow,
    double trueRg);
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
    double trueRg);

  /**
   * This overload shares its name with the two-argument form below, so the argument count alone
   * chooses the formula.
   */
  double directionalMotion (
    double plus,
    double minus,
    double truerange,
    double prevTruerange,
    double prevMotion);

  double directionalMotion (
    double plusDirectionalMovement,
    double minusDirectionalMovement);

  /**
   * Declaring an unchecked exception only documents the failure; the compiler does not make
   * callers handle it.
   */
  int dmiSignal (
    double [] plusDMIndicators,
    double [] minusDMIndicators,
    int span)
    throws ReferencedServiceException;

  /*
    Implementation of the Directional Movement Indicator (as in Wilder 1978):
      1: buy signal
      2: sell signal
      else logical error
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
    double prevTrueRg);

/*
  See [WILDER1978] - Wilder, J. Welles; "New Concepts in
  Technical Trading Systems"; 1978. Published by Trend
  Research, Greensboro, North Carolina.
  This implementation follows the rule (1) or in other words:

  part of the definition of DirectionalMovement in Wilder's
  work, which relies on the previous ADTR
*/

}
