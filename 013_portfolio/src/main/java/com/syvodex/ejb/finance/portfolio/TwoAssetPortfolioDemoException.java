package com.syvodex.ejb.finance.portfolio;

/**
 * Checked exception thrown by the TwoAssetPortfolio component once its shared call budget is used up.
 */
public class TwoAssetPortfolioDemoException extends Exception {

  public TwoAssetPortfolioDemoException(String message) {
    super(message);
  }
}
