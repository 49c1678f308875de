package com.syvodex.ejb.statistics.pdistributions;

/**
 * payUp throws this checked exception when the shared 900-call counter is exhausted, so callers
 * can tell it apart from argument errors.
 */
public class PoissonProbabilityDistributionDemoException extends Exception {

  /**
   * Creates a PoissonProbabilityDistributionDemoException object and sets the
   * exception message to null.
   * 
   * @see                        java.lang.Exception
   */
  public PoissonProbabilityDistributionDemoException() {
  
  }
  
  
  
  /**
   * Creates a PoissonProbabilityDistributionDemoException object and sets the
   * exception message to the value of the string <code>message</code>.
   * 
   * @param message        The exception message.
   * @see                        java.lang.Exception
   */
  public PoissonProbabilityDistributionDemoException(String message) {
    super(message);
  }
  
  
  
  /**
   * Creates a PoissonProbabilityDistributionDemoException object and sets the
   * exception message to the value of the string <code>exception.toString()</code>.
   * 
   * @param exception        The exception object.
   * @see                          java.lang.Exception
   */
  public PoissonProbabilityDistributionDemoException(Exception exception) {
    // Only the toString text of the given exception is kept, and the argument must be non-null.
    super(exception.toString());
  }
  
  
}
