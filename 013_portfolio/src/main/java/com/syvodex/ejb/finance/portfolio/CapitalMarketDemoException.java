package com.syvodex.ejb.finance.portfolio;

/**
 * Checked exception thrown by the CapitalMarket component once its shared call budget is used up.
 */
public class CapitalMarketDemoException extends Exception {

  public CapitalMarketDemoException(String message) {
    super(message);
  }
}
