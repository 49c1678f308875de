package com.syvodex.ejb.statistics.pdistributions;

/**
 * Thrown when the parameters of the Hyper Geometric distribution are invalid.
 */
public class HyperGeometricProbabilityDistributionException extends Exception {

    /**
     * The message is the only content, so every throw must put the reason into it.
     */
    public HyperGeometricProbabilityDistributionException( String message ) {
        super( message );
    }

}
