/*
 * Home interface through which clients create the approximation bean, either in its default state
 * or with a given n and p.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface NormalApproximationOfTheBinomialDistributionHome extends EJBHome {

	public NormalApproximationOfTheBinomialDistribution create() throws ReferencedServiceException, CreateException, RemoteException, NormalApproximationOfTheBinomialDistributionDemoException;
	/**
	 * Rejects n <= 0 or p outside [0, 1] with a BinomialProbabilityDistributionException, and any
	 * failure to create the remote normal bean with a ReferencedServiceException.
	 */
	public NormalApproximationOfTheBinomialDistribution create(int n, double p) throws BinomialProbabilityDistributionException, ReferencedServiceException, CreateException, RemoteException, NormalApproximationOfTheBinomialDistributionDemoException;

}
