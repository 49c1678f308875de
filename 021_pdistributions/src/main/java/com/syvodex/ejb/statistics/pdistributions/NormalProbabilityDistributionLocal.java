/*
 * Declares the local view of a normal distribution bean set by mean and variance. It gives
 * interval and tail probabilities, the density, four inverse methods and random doubles. Only
 * setVariance, the inverses and the batch getRandomValues declare
 * NormalProbabilityDistributionException. setMean, both getters, every probability method, the
 * density and the single getRandomValue declare the demo exception alone, so they have no checked
 * way to reject an argument. The inverses are the plain one, one taking a seed and a number of
 * checks, inverseFromValue taking a value x with a probability, and inverseAroundMean.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface NormalProbabilityDistributionLocal extends javax.ejb.EJBLocalObject {
	public void setMean(double mean) throws NormalProbabilityDistributionDemoException;
	
	public double getMean() throws NormalProbabilityDistributionDemoException;
	
	public void setVariance(double variance) throws NormalProbabilityDistributionException,NormalProbabilityDistributionDemoException;
	
	public double getVariance() throws NormalProbabilityDistributionDemoException;

	public double probability(double lowerBound, double upperBound) throws NormalProbabilityDistributionDemoException;

	public double probabilityDown(double x) throws NormalProbabilityDistributionDemoException;

	public double probabilityUp(double lowerBound) throws NormalProbabilityDistributionDemoException;
	
	public double densityFunction(double x) throws NormalProbabilityDistributionDemoException;

	public double inverse(double probability) throws NormalProbabilityDistributionException,NormalProbabilityDistributionDemoException;

	public double inverse(double probability, double seed, int numberOfChecks) throws NormalProbabilityDistributionException,NormalProbabilityDistributionDemoException;

	public double inverseFromValue(double x, double probability) throws NormalProbabilityDistributionException,NormalProbabilityDistributionDemoException;
	
	public double inverseAroundMean(double probability) throws NormalProbabilityDistributionException,NormalProbabilityDistributionDemoException;
	
	public double getRandomValue() throws NormalProbabilityDistributionDemoException;
    
    public double[] getRandomValues(int n) throws NormalProbabilityDistributionException,NormalProbabilityDistributionDemoException;
}
