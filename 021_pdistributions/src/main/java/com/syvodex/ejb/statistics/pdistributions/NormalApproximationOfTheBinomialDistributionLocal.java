/*
 * Declares the local view of a bean that approximates a binomial distribution by a normal one,
 * configured by an int trial count and a success probability, with the failure probability also
 * settable. Every setter declares BinomialProbabilityDistributionException and
 * ReferencedServiceException, and setProbabilityOfAFailure adds
 * NormalProbabilityDistributionException. The interval, lower and upper probability methods take
 * double bounds and declare only ReferencedServiceException beyond the demo exception. The three
 * parameter getters, getMean and getVariance declare the demo exception alone.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface NormalApproximationOfTheBinomialDistributionLocal extends javax.ejb.EJBLocalObject {
	public void setNumberOfTrials(int numberOfTrials) throws BinomialProbabilityDistributionException,ReferencedServiceException,NormalApproximationOfTheBinomialDistributionDemoException;
	
	public int getNumberOfTrials() throws NormalApproximationOfTheBinomialDistributionDemoException;
	
	public void setProbabilityOfASuccess(double p) throws BinomialProbabilityDistributionException,ReferencedServiceException,NormalApproximationOfTheBinomialDistributionDemoException;
	
	public double getProbabilityOfASuccess() throws NormalApproximationOfTheBinomialDistributionDemoException;
	
	public void setProbabilityOfAFailure(double q) throws NormalProbabilityDistributionException,BinomialProbabilityDistributionException,ReferencedServiceException,NormalApproximationOfTheBinomialDistributionDemoException;
	
	public double getProbabilityOfAFailure() throws NormalApproximationOfTheBinomialDistributionDemoException;
    
    public double probability(double lowerBound, double upperBound) throws ReferencedServiceException,NormalApproximationOfTheBinomialDistributionDemoException;
    
    public double probabilityDown(double upperBound) throws ReferencedServiceException,NormalApproximationOfTheBinomialDistributionDemoException;
    
    public double probabilityUp(double lowerBound) throws ReferencedServiceException,NormalApproximationOfTheBinomialDistributionDemoException;
    
    public double getMean() throws NormalApproximationOfTheBinomialDistributionDemoException;
    
    public double getVariance() throws NormalApproximationOfTheBinomialDistributionDemoException;
}
