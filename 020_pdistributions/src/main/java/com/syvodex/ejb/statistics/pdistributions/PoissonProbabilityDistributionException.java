package com.syvodex.ejb.statistics.pdistributions;

/**
 * This is thrown for invalid arguments: a negative x, a probability outside [0, 1], or a count
 * below 1.
 */
public class PoissonProbabilityDistributionException extends Exception {

  /**
   * Creates a PoissonProbabilityDistributionException object and sets the
   * exception message to the value of the string <code>message</code>.
   *
   * @param message                     The exception message.
   * @see                               java.lang.Exception
   */
  public PoissonProbabilityDistributionException(String message) {
    super(message);
  }

}
