/*
 * Local home through which the container creates binomial beans, either bare or with a trial count
 * and success probability; only the configured form declares
 * BinomialProbabilityDistributionException for its arguments.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface BinomialProbabilityDistributionLocalHome extends javax.ejb.EJBLocalHome {
	public BinomialProbabilityDistributionLocal create() throws javax.ejb.CreateException,BinomialProbabilityDistributionDemoException;

	public BinomialProbabilityDistributionLocal create(int numberOfTrials, double probabilityOfASuccess) throws BinomialProbabilityDistributionException,javax.ejb.CreateException,BinomialProbabilityDistributionDemoException;
}
