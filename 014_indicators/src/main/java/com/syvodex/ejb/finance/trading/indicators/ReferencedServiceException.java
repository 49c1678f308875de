/*
 * Unchecked exception carrying only a message, so callers need not declare or catch it.
 */
package com.syvodex.ejb.finance.trading.indicators;

public class ReferencedServiceException extends RuntimeException {

  public ReferencedServiceException(String message) {
    super(message);
  }
}
