/*
 * Local home for log-normal beans; the mean-and-variance create declares
 * NormalProbabilityDistributionException, the same checked type the variance setter uses.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface LogNormalProbabilityDistributionLocalHome extends javax.ejb.EJBLocalHome {
	public LogNormalProbabilityDistributionLocal create() throws javax.ejb.CreateException,LogNormalProbabilityDistributionDemoException;

	public LogNormalProbabilityDistributionLocal create(double mean, double variance) throws NormalProbabilityDistributionException,javax.ejb.CreateException,LogNormalProbabilityDistributionDemoException;
}
