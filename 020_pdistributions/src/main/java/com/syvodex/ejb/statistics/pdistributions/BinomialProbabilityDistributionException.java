/*
 * Checked exception the binomial code throws for out-of-range arguments, carrying only a message.
 */
package com.syvodex.ejb.statistics.pdistributions;

public class BinomialProbabilityDistributionException extends Exception {
    /**
     * Instance constructor.
     */
    public BinomialProbabilityDistributionException(String message) {
        super(message);
    }
}
