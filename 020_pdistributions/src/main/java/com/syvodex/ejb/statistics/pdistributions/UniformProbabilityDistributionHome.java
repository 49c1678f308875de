/*
 * Remote home for the uniform bean, with one create per bean ejbCreate overload: the empty form
 * gives the interval 0 to 1, and the two-argument form sets the bounds.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface UniformProbabilityDistributionHome extends EJBHome{
	
	public UniformProbabilityDistribution create() throws CreateException, RemoteException, UniformProbabilityDistributionDemoException;
	public UniformProbabilityDistribution create(double lowerLimit, double upperLimit) throws CreateException, RemoteException, UniformProbabilityDistributionDemoException;

	
}
