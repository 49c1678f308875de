package com.syvodex.ejb.finance.portfolio;

/**
 * Checked exception for portfolio data that admit no answer, such as weights that do not add to 1
 * or bounds and a target return that no portfolio can meet.
 */
public class PortfolioException extends Exception {

  public PortfolioException(String message) {
    super(message);
  }
}
