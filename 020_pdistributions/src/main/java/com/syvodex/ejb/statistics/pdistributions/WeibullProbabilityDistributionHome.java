/*
 * Remote home for the Weibull bean, with one create per bean ejbCreate overload. The empty form
 * leaves the shape at 0 until setShape is called, and the one-argument form sets only the shape.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface WeibullProbabilityDistributionHome extends EJBHome {

	
	public WeibullProbabilityDistribution create() throws WeibullProbabilityDistributionException, CreateException, RemoteException, WeibullProbabilityDistributionDemoException;
	public WeibullProbabilityDistribution create(double shape) throws WeibullProbabilityDistributionException, CreateException, RemoteException, WeibullProbabilityDistributionDemoException;
	/**
	 * Arguments run shape, scale, location, and no range check runs at creation.
	 */
	public WeibullProbabilityDistribution create(double shape, double scale, double location) throws WeibullProbabilityDistributionException, CreateException, RemoteException, WeibullProbabilityDistributionDemoException;


}
