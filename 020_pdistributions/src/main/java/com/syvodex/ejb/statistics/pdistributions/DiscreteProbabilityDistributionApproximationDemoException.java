/*
 * Checked exception raised by the discrete component once its call budget is spent; the Exception
 * constructor keeps only the cause's text.
 */
package com.syvodex.ejb.statistics.pdistributions;

public class DiscreteProbabilityDistributionApproximationDemoException
  extends  Exception {

    public DiscreteProbabilityDistributionApproximationDemoException() {
      super();
    }

    public DiscreteProbabilityDistributionApproximationDemoException(String s) {
      super(s);
    }

    public DiscreteProbabilityDistributionApproximationDemoException(Exception e) {
      super(e.toString());
    }

}
