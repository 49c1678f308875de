/*
 * Local home for the normal approximation bean; unlike the plain distribution homes, even the bare
 * create declares ReferencedServiceException, and the configured one adds
 * BinomialProbabilityDistributionException.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface NormalApproximationOfTheBinomialDistributionLocalHome extends javax.ejb.EJBLocalHome {
	public NormalApproximationOfTheBinomialDistributionLocal create() throws ReferencedServiceException,javax.ejb.CreateException,NormalApproximationOfTheBinomialDistributionDemoException;

	public NormalApproximationOfTheBinomialDistributionLocal create(int numberOfTrials, double probabilityOfASuccess) throws BinomialProbabilityDistributionException,ReferencedServiceException,javax.ejb.CreateException,NormalApproximationOfTheBinomialDistributionDemoException;
}
