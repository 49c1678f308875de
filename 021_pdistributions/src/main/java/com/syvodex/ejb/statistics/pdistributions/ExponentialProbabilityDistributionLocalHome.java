/*
 * Local home for exponential beans, created bare or from a mean; only the mean form declares
 * ExponentialProbabilityDistributionException.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface ExponentialProbabilityDistributionLocalHome extends javax.ejb.EJBLocalHome {
	public ExponentialProbabilityDistributionLocal create() throws javax.ejb.CreateException,ExponentialProbabilityDistributionDemoException;

	public ExponentialProbabilityDistributionLocal create(double mean) throws ExponentialProbabilityDistributionException,javax.ejb.CreateException,ExponentialProbabilityDistributionDemoException;
}
