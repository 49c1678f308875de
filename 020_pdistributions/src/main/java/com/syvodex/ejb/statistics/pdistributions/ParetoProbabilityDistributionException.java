package com.syvodex.ejb.statistics.pdistributions;

/** <p>The <em>ParetoProbabilityDistributionException</em> class derives from
 *  <em>Exception</em> and is thrown whenever an error occurs within the
 *  <em>ParetoProbabilityDistribution</em> EJB component.</p>
 */

public class ParetoProbabilityDistributionException extends Exception
{
    /**
     * Constructs a <em>ParetoProbabilityDistributionException</em> with
     * the specified detail message.
     *
     * @param s the detail message
     */
    public ParetoProbabilityDistributionException(String s)
    {
        // Carries the validation or convergence message built by the implementation; no cause is
        // attached.
        super(s);
    }
}
