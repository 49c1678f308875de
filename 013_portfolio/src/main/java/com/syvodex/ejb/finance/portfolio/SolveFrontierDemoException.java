package com.syvodex.ejb.finance.portfolio;

/**
 * Checked exception thrown by the SolveFrontier component once its shared call budget is used up.
 */
public class SolveFrontierDemoException extends Exception {

  public SolveFrontierDemoException(String message) {
    super(message);
  }
}
