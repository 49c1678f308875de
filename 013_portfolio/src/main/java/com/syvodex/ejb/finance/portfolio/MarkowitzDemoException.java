package com.syvodex.ejb.finance.portfolio;

/**
 * Checked exception thrown by the Markowitz component once its shared call budget is used up.
 */
public class MarkowitzDemoException extends Exception {

  public MarkowitzDemoException(String message) {
    super(message);
  }
}
