package com.syvodex.ejb.finance.portfolio;

/**
 * Checked exception for a referenced component that cannot be reached or fails. Any nested failure
 * is kept only as text in the message.
 */
public class ReferencedServiceException extends Exception {

  public ReferencedServiceException(String message) {
    super(message);
  }
}
