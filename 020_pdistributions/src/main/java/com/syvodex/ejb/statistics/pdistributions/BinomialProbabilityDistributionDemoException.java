/*
 * Checked exception that the binomial bean's payUp throws once its static call count, shared by
 * all instances, reaches zero.
 */
package com.syvodex.ejb.statistics.pdistributions;

public class BinomialProbabilityDistributionDemoException extends Exception {
    /**
     * Instance constructor.
     */
    public BinomialProbabilityDistributionDemoException() {
        super();
    }

    /**
     * Instance constructor.
     */
    public BinomialProbabilityDistributionDemoException(String message) {
        super(message);
    }

    /**
     * Instance constructor.
     */
    public BinomialProbabilityDistributionDemoException(Exception e) {
        // Only e.toString() becomes the message; e is not set as the cause.
        super(e.toString());
    }
}
