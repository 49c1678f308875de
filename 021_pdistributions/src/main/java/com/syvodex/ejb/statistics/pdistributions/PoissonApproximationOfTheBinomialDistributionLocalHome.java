/*
 * Local home for the Poisson approximation bean; both create forms declare
 * ReferencedServiceException, and the one taking trials and success probability adds
 * BinomialProbabilityDistributionException.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface PoissonApproximationOfTheBinomialDistributionLocalHome extends javax.ejb.EJBLocalHome {
	public PoissonApproximationOfTheBinomialDistributionLocal create() throws ReferencedServiceException,javax.ejb.CreateException,PoissonApproximationOfTheBinomialDistributionDemoException;

	public PoissonApproximationOfTheBinomialDistributionLocal create(int numberOfTrials, double probabilityOfASuccess) throws BinomialProbabilityDistributionException,ReferencedServiceException,javax.ejb.CreateException,PoissonApproximationOfTheBinomialDistributionDemoException;
}
