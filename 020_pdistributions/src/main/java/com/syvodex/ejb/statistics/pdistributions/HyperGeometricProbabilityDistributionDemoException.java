/*
 * Checked exception that the bean's payUp throws once the shared call credits run out. The
 * exception-taking constructor keeps only that exception's toString text as the message.
 */
package com.syvodex.ejb.statistics.pdistributions;

/**
 * A DemoException. Thrown when the EJB bean has expired.
 * 
 */
public class HyperGeometricProbabilityDistributionDemoException extends Exception {

    public HyperGeometricProbabilityDistributionDemoException() {
        super();
    }

    public HyperGeometricProbabilityDistributionDemoException( String message ) {
        super( message );
    }

    public HyperGeometricProbabilityDistributionDemoException( Exception e ) {
        super( e.toString() );
    }

}
