package com.syvodex.ejb.finance.portfolio;

/**
 * Checked exception thrown by the Volatility component once its shared call budget is used up.
 */
public class VolatilityDemoException extends Exception {

  public VolatilityDemoException(String message) {
    super(message);
  }
}
