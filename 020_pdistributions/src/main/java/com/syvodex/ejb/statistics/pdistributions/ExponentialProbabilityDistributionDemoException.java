/*
 * Checked exception raised by the exponential component once its demo call budget is spent; the
 * Exception form keeps only its text.
 */
package com.syvodex.ejb.statistics.pdistributions;

public class ExponentialProbabilityDistributionDemoException
  extends  Exception {

    public ExponentialProbabilityDistributionDemoException() {
      super();
    }

    public ExponentialProbabilityDistributionDemoException(String s) {
      super(s);
    }

    public ExponentialProbabilityDistributionDemoException(Exception e) {
      super(e.toString());
    }

}
