/*
 * Checked exception for rejected arguments and for failed numeric searches.
 */
package com.syvodex.ejb.statistics.pdistributions;

public class NormalProbabilityDistributionException extends Exception
{
  public NormalProbabilityDistributionException(String message) {
    super(message);
  }
}
