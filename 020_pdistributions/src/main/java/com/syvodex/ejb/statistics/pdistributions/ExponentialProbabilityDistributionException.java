/*
 * Checked exception for arguments the exponential component rejects.
 */
package com.syvodex.ejb.statistics.pdistributions;

public class ExponentialProbabilityDistributionException
  extends  Exception {

  public ExponentialProbabilityDistributionException(String s) {
    super(s);
  }
}
