package com.syvodex.ejb.finance.portfolio;

/**
 * Checked exception thrown when a value lies outside the points to interpolate between, or when
 * the point arrays do not match.
 */
public class InterpolationException extends Exception {

  public InterpolationException(String message) {
    super(message);
  }
}
