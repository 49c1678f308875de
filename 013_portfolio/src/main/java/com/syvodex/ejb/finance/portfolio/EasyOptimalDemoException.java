package com.syvodex.ejb.finance.portfolio;

/**
 * Checked exception thrown by the EasyOptimal component once its shared call budget is used up.
 */
public class EasyOptimalDemoException extends Exception {

  public EasyOptimalDemoException(String message) {
    super(message);
  }
}
