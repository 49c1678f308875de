/*
 * Checked exception that the bean's business methods throw once the shared call budget is spent.
 * The Exception constructor keeps only the cause's toString text.
 */
package com.syvodex.ejb.statistics.pdistributions;

public class NormalProbabilityDistributionDemoException extends Exception
{
  public NormalProbabilityDistributionDemoException() {
    super();
  }

  public NormalProbabilityDistributionDemoException(String message) {
    super(message);
  }

  public NormalProbabilityDistributionDemoException(Exception e) {
    super(e.toString());
  }
}
