package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/** <p> This is the generated <em>EJBHome</em> interface for the 
 * <em>ParetoProbabilityDistribution</em> Enterprise Java Bean. It provides for 
 * remotely creating <em>ParetoProbabilityDistribution</em> EJB objects.</p>
 *
 */

public interface ParetoProbabilityDistributionHome extends EJBHome
{
    /**
     * Creates an <em>ParetoProbabilityDistribution</em> with default
     * parameters: a = 3, b = 3.
     *
     * @see ParetoProbabilityDistribution
     */
     public ParetoProbabilityDistribution create() 
                throws CreateException, RemoteException,
                    ParetoProbabilityDistributionDemoException;
    /**
     * Creates an <em>ParetoProbabilityDistribution</em>
     * with given parameters.
     *
     * @param parameterA a value > 2
     * @param parameterB a value > 0
     * @throws ParetoProbabilityDistributionException if parameter a is not
     *         greater than 2.
     * @see ParetoProbabilityDistribution
     */
    public ParetoProbabilityDistribution create(double parameterA, 
                                                double parameterB)
                throws ParetoProbabilityDistributionException,
                    CreateException, RemoteException,
                    ParetoProbabilityDistributionDemoException;
}
