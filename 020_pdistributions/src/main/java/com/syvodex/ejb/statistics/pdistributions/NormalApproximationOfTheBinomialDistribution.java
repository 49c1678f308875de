/*
 * Declares the remote client view of a bean that models a binomial distribution with n trials and
 * success probability p. It answers range probabilities through a normal curve that has the
 * matching mean and variance. Setters change n, p or q = 1 - p, and the getters read these back
 * along with the derived mean and variance. Every method declares the demo exception, which the
 * bean raises once its shared call budget is spent, so even plain getters can fail.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface NormalApproximationOfTheBinomialDistribution extends EJBObject {

	public void setNumberOfTrials(int n) throws BinomialProbabilityDistributionException, ReferencedServiceException, NormalApproximationOfTheBinomialDistributionDemoException, RemoteException;
	public int getNumberOfTrials() throws NormalApproximationOfTheBinomialDistributionDemoException, RemoteException;

	public void setProbabilityOfASuccess(double p) throws BinomialProbabilityDistributionException, ReferencedServiceException, NormalApproximationOfTheBinomialDistributionDemoException, RemoteException;
	public double getProbabilityOfASuccess() throws NormalApproximationOfTheBinomialDistributionDemoException, RemoteException;

	/**
	 * Sets p to 1 - q, so q must lie in [0, 1]. An out-of-range q is reported with the
	 * success-probability message.
	 */
	public void setProbabilityOfAFailure(double q) throws NormalProbabilityDistributionException, BinomialProbabilityDistributionException, ReferencedServiceException, NormalApproximationOfTheBinomialDistributionDemoException, RemoteException;
	public double getProbabilityOfAFailure() throws NormalApproximationOfTheBinomialDistributionDemoException, RemoteException;

	public double probability(double min, double max) throws ReferencedServiceException, NormalApproximationOfTheBinomialDistributionDemoException, RemoteException;
	public double probabilityDown(double max) throws ReferencedServiceException, NormalApproximationOfTheBinomialDistributionDemoException, RemoteException;
	public double probabilityUp(double min) throws ReferencedServiceException, NormalApproximationOfTheBinomialDistributionDemoException, RemoteException;

	public double getMean() throws NormalApproximationOfTheBinomialDistributionDemoException, RemoteException;
	public double getVariance() throws NormalApproximationOfTheBinomialDistributionDemoException, RemoteException;

}
