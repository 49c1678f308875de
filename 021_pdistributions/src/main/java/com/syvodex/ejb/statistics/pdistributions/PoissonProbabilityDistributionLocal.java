/*
 * Declares the local view of a Poisson distribution bean set by a double mean, giving point,
 * cumulative and upper-tail probabilities, the variance, an int inverse and random ints. setMean
 * declares only the demo exception, so the mean has no checked rejection path. Every computing
 * method except getVariance declares PoissonProbabilityDistributionException. The point and
 * upper-tail methods take a long outcome, whereas cumulativeProbability takes an int upper bound.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface PoissonProbabilityDistributionLocal extends javax.ejb.EJBLocalObject
{
	public void setMean(double mean) throws PoissonProbabilityDistributionDemoException;
	
	public double getMean() throws PoissonProbabilityDistributionDemoException;
	
	public double probability(long x) throws PoissonProbabilityDistributionException,PoissonProbabilityDistributionDemoException;

	public double cumulativeProbability(int upperBound) throws PoissonProbabilityDistributionException,PoissonProbabilityDistributionDemoException;
	
	public double probabilityUp(long lowerBound) throws PoissonProbabilityDistributionException,PoissonProbabilityDistributionDemoException;
	
	public double getVariance() throws PoissonProbabilityDistributionDemoException;
	
	public int inverse(double probability) throws PoissonProbabilityDistributionException,PoissonProbabilityDistributionDemoException;
	
	public int getRandomNumber() throws PoissonProbabilityDistributionException,PoissonProbabilityDistributionDemoException;
    
    public int[] getRandomNumbers(int n) throws PoissonProbabilityDistributionException,PoissonProbabilityDistributionDemoException;
}
