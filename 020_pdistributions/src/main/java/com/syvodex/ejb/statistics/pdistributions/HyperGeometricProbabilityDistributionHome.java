package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/** 
 * This component provides the functionality of probabilistic and statistical Hyper
 Geometric distribution.
 */
public interface HyperGeometricProbabilityDistributionHome extends EJBHome {

    /**
     * Create method
     * 
     */
    HyperGeometricProbabilityDistribution create()
            throws CreateException,
            RemoteException,
            HyperGeometricProbabilityDistributionDemoException;

    /**
     * Create method
     * 
     */
    HyperGeometricProbabilityDistribution create(  int numberOfTrials,
                                                   int numberOfElements,
                                                   int numberOfElementsLabeledSuccess )
            throws HyperGeometricProbabilityDistributionException,
            CreateException,
            RemoteException,
            HyperGeometricProbabilityDistributionDemoException;

}
