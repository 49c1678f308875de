/*
 * Checked exception that the continuous-approximation bean's payUp throws once its static call
 * count, shared by all instances, reaches zero.
 */
package com.syvodex.ejb.statistics.pdistributions;

public class ContinuousProbabilityDistributionApproximationDemoException extends Exception {
    /**
     * Constructor.
     */
    public ContinuousProbabilityDistributionApproximationDemoException() {
        super();
    }

    /**
     * Constructor.
     */
    public ContinuousProbabilityDistributionApproximationDemoException(String message) {
        super(message);
    }

    /**
     * Constructor.
     */
    public ContinuousProbabilityDistributionApproximationDemoException(Exception e) {
        // Only e.toString() becomes the message; e is not set as the cause.
        super(e.toString());
    }
}
