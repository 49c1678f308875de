package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/** 
 * This component provides the functionality of probabilistic and statistical Log Normal
 distribution with two parameters, <code>m</code> - mean, and <code>v</code> - variance.<br>
 * For full comprehensive information on parameters, domains and methods please refer to
 the respective classes of <i>normal</i> distribution.
 */
public interface LogNormalProbabilityDistributionHome extends EJBHome  {

    /**
     * Create method
     *
     */
    LogNormalProbabilityDistribution create ()
        throws CreateException, RemoteException, LogNormalProbabilityDistributionDemoException;

    /**
     * Create method
     *
     */
    LogNormalProbabilityDistribution create (double m, double v)
        throws NormalProbabilityDistributionException , CreateException, RemoteException, LogNormalProbabilityDistributionDemoException;

}
