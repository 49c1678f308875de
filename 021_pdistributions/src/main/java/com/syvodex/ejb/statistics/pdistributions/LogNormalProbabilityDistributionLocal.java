/*
 * Declares the local view of a log-normal distribution bean whose parameters are the mean and
 * variance of the underlying normal distribution, kept apart from getMean and getVariance of the
 * log-normal itself. Its checked error type is NormalProbabilityDistributionException. That
 * exception is declared by setNormalDistributionVariance and by every probability, density,
 * inverse and batch-random method, but not by setNormalDistributionMean, the getters or
 * getRandomValue. Besides the plain inverse there is one taking a seed and a number of checks, and
 * inverseFromRange, which takes lower and upper bounds rather than a probability.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface LogNormalProbabilityDistributionLocal extends javax.ejb.EJBLocalObject {
	public void setNormalDistributionMean(double mean) throws LogNormalProbabilityDistributionDemoException;
	
	public double getNormalDistributionMean() throws LogNormalProbabilityDistributionDemoException;
	
	public void setNormalDistributionVariance(double variance) throws NormalProbabilityDistributionException,LogNormalProbabilityDistributionDemoException;
	
	public double getNormalDistributionVariance() throws LogNormalProbabilityDistributionDemoException;

	public double probability(double lowerBound, double upperBound) throws NormalProbabilityDistributionException,LogNormalProbabilityDistributionDemoException;

	public double probability(double x) throws NormalProbabilityDistributionException,LogNormalProbabilityDistributionDemoException;

	public double probabilityUp(double lowerBound) throws NormalProbabilityDistributionException,LogNormalProbabilityDistributionDemoException;
	
	public double densityFunction(double x) throws NormalProbabilityDistributionException,LogNormalProbabilityDistributionDemoException;
	
	public double getMean() throws LogNormalProbabilityDistributionDemoException;
	
	public double getVariance() throws LogNormalProbabilityDistributionDemoException;

	public double inverse(double probability) throws NormalProbabilityDistributionException,LogNormalProbabilityDistributionDemoException;

	public double inverse(double probability, double seed, int numberOfChecks) throws NormalProbabilityDistributionException,LogNormalProbabilityDistributionDemoException;
	
	public double inverseFromRange(double lowerBound, double upperBound) throws NormalProbabilityDistributionException,LogNormalProbabilityDistributionDemoException;
	
	public double getRandomValue() throws LogNormalProbabilityDistributionDemoException;
    
    public double[] getRandomValues(int n) throws NormalProbabilityDistributionException,LogNormalProbabilityDistributionDemoException;
}
