package com.syvodex.ejb.statistics.pdistributions;

/**
 * Checked exception that carries only a detail message and has no cause.
 */
public class ProbabilityDistributionApproximationException extends java.lang.Exception {
  
  /**
   * Constructs an exception with the specified detail message.
   * A detail message is a String that describes the error.
   * @param msg the detail message.
   */
  public ProbabilityDistributionApproximationException(final java.lang.String msg) 
  {
    super(msg);
  }
}
