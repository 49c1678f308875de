/*
 * Declares the local view of a bean that approximates a binomial distribution by a Poisson one,
 * configured like the normal approximation by an int trial count and success and failure
 * probabilities. All three setters declare BinomialProbabilityDistributionException and
 * ReferencedServiceException, without the normal exception the other adds for the failure
 * probability. Its probability, probabilityDown and probabilityUp take one int outcome rather than
 * double bounds and also declare BinomialProbabilityDistributionException. The getters, getMean
 * and getVariance declare the demo exception alone.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface PoissonApproximationOfTheBinomialDistributionLocal extends javax.ejb.EJBLocalObject {
	public void setNumberOfTrials(int numberOfTrials) throws BinomialProbabilityDistributionException,ReferencedServiceException,PoissonApproximationOfTheBinomialDistributionDemoException;
	
	public int getNumberOfTrials() throws PoissonApproximationOfTheBinomialDistributionDemoException;
	
	public void setProbabilityOfASuccess(double p) throws BinomialProbabilityDistributionException,ReferencedServiceException,PoissonApproximationOfTheBinomialDistributionDemoException;
	
	public double getProbabilityOfASuccess() throws PoissonApproximationOfTheBinomialDistributionDemoException;
	
	public void setProbabilityOfAFailure(double q) throws BinomialProbabilityDistributionException,ReferencedServiceException,PoissonApproximationOfTheBinomialDistributionDemoException;
	
	public double getProbabilityOfAFailure() throws PoissonApproximationOfTheBinomialDistributionDemoException;
	
	public double probability(int x) throws BinomialProbabilityDistributionException,ReferencedServiceException,PoissonApproximationOfTheBinomialDistributionDemoException;
    
    public double probabilityDown(int x) throws BinomialProbabilityDistributionException,ReferencedServiceException,PoissonApproximationOfTheBinomialDistributionDemoException;
    
    public double probabilityUp(int x) throws BinomialProbabilityDistributionException,ReferencedServiceException,PoissonApproximationOfTheBinomialDistributionDemoException;
    
    public double getMean() throws PoissonApproximationOfTheBinomialDistributionDemoException;
    
    public double getVariance() throws PoissonApproximationOfTheBinomialDistributionDemoException;
}
