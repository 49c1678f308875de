package com.syvodex.ejb.finance.portfolio;

/**
 * Checked exception for an argument the volatility estimates cannot use, such as an unknown day
 * count code, arrays of different lengths or weights that do not add to 1.
 */
public class OptionsException extends Exception {

  public OptionsException(String message) {
    super(message);
  }
}
