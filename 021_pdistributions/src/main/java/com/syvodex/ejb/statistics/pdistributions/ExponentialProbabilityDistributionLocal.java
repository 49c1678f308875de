/*
 * Declares the local view of an exponential distribution bean set by its mean alone. It gives the
 * density, interval, lower-tail and upper-tail probabilities, a double inverse and random doubles.
 * Only getMean and the single-draw getRandomValue lack
 * ExponentialProbabilityDistributionException. The batch getRandomValues declares it, so the count
 * n passed there has a checked rejection path that a single draw lacks.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface ExponentialProbabilityDistributionLocal extends javax.ejb.EJBLocalObject {
	public void setMean(double mean) throws ExponentialProbabilityDistributionException,ExponentialProbabilityDistributionDemoException;
	
	public double densityFunction(double x) throws ExponentialProbabilityDistributionException,ExponentialProbabilityDistributionDemoException;

	public double probability(double lowerBound, double upperBound) throws ExponentialProbabilityDistributionException,ExponentialProbabilityDistributionDemoException;

	public double probabilityDown(double lowerBound) throws ExponentialProbabilityDistributionException,ExponentialProbabilityDistributionDemoException;

	public double probabilityUp(double lowerBound) throws ExponentialProbabilityDistributionException,ExponentialProbabilityDistributionDemoException;
	
	public double getMean() throws ExponentialProbabilityDistributionDemoException;

	public double inverse(double probability) throws ExponentialProbabilityDistributionException,ExponentialProbabilityDistributionDemoException;
	
	public double getRandomValue() throws ExponentialProbabilityDistributionDemoException;
    
    public double[] getRandomValues(int n) throws ExponentialProbabilityDistributionException,ExponentialProbabilityDistributionDemoException;
}
