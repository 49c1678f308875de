/*
 * Local home for normal beans; the mean-and-variance create declares
 * NormalProbabilityDistributionException, as setVariance does.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface NormalProbabilityDistributionLocalHome extends javax.ejb.EJBLocalHome {
	public NormalProbabilityDistributionLocal create() throws javax.ejb.CreateException,NormalProbabilityDistributionDemoException;

	public NormalProbabilityDistributionLocal create(double mean, double variance) throws NormalProbabilityDistributionException,javax.ejb.CreateException,NormalProbabilityDistributionDemoException;
}
