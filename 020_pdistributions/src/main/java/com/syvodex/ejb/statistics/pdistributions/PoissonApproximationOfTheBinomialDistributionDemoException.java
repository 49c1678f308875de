package com.syvodex.ejb.statistics.pdistributions;

/**
 * payUp throws this checked exception once the shared 1100-call counter reaches zero. Its separate
 * type lets callers tell exhausted credits apart from argument errors and referenced-service
 * failures.
 */
public class PoissonApproximationOfTheBinomialDistributionDemoException extends Exception {

  /**
   * Creates a PoissonApproximationOfTheBinomialDistributionDemoException object and sets the
   * exception message to null.
   * 
   * @see                        java.lang.Exception
   */
  public PoissonApproximationOfTheBinomialDistributionDemoException() {
  
  }
  
  
  
  /**
   * Creates a PoissonApproximationOfTheBinomialDistributionDemoException object and sets the
   * exception message to the value of the string <code>message</code>.
   * 
   * @param message        The exception message.
   * @see                        java.lang.Exception
   */
  public PoissonApproximationOfTheBinomialDistributionDemoException(String message) {
    super(message);
  }
  
  
  
  /**
   * Creates a PoissonApproximationOfTheBinomialDistributionDemoException object and sets the
   * exception message to the value of the string <code>exception.toString()</code>.
   * 
   * @param exception        The exception object.
   * @see                          java.lang.Exception
   */
  public PoissonApproximationOfTheBinomialDistributionDemoException(Exception exception) {
    // Only the toString text of the given exception is kept, and exception must be non-null
    // because toString is called on it.
    super(exception.toString());
  }
  
  
}
