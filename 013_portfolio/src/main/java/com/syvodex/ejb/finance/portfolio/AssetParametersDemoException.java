package com.syvodex.ejb.finance.portfolio;

/**
 * Checked exception thrown by the AssetParameters component once its shared call budget is used up.
 */
public class AssetParametersDemoException extends Exception {

  public AssetParametersDemoException(String message) {
    super(message);
  }
}
