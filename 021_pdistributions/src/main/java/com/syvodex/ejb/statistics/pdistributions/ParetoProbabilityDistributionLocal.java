/*
 * Declares the local view of a Pareto distribution bean set by two doubles, parameter A and
 * parameter B. setParameterA declares ParetoProbabilityDistributionException but setParameterB
 * does not, so only A has a checked rejection path. Each probability method, the density, all
 * three inverses and getRandomValues declare that exception. The getters, getMean, getVariance and
 * the single getRandomValue declare only the demo exception. The inverses are plain, seeded with a
 * number of checks, and inverseFromValue taking a value x with a probability.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface ParetoProbabilityDistributionLocal extends javax.ejb.EJBLocalObject {
	public void setParameterA(double a) throws ParetoProbabilityDistributionException,ParetoProbabilityDistributionDemoException;
	
	public double getParameterA() throws ParetoProbabilityDistributionDemoException;
	
	public void setParameterB(double b) throws ParetoProbabilityDistributionDemoException;
	
	public double getParameterB() throws ParetoProbabilityDistributionDemoException;

	public double probability(double x) throws ParetoProbabilityDistributionException,ParetoProbabilityDistributionDemoException;
	
	public double probabilityUp(double lowerBound) throws ParetoProbabilityDistributionException,ParetoProbabilityDistributionDemoException;

	public double probability(double lowerBound, double upperBound) throws ParetoProbabilityDistributionException,ParetoProbabilityDistributionDemoException;

	public double densityFunction(double x) throws ParetoProbabilityDistributionException,ParetoProbabilityDistributionDemoException;

	public double getMean() throws ParetoProbabilityDistributionDemoException;
	
	public double getVariance() throws ParetoProbabilityDistributionDemoException;
	
	public double inverse(double probability) throws ParetoProbabilityDistributionException,ParetoProbabilityDistributionDemoException;

	public double inverse(double probability, double seed, int numberOfChecks) throws ParetoProbabilityDistributionException,ParetoProbabilityDistributionDemoException;

	public double inverseFromValue(double x, double probability) throws ParetoProbabilityDistributionException,ParetoProbabilityDistributionDemoException;

	public double getRandomValue() throws ParetoProbabilityDistributionDemoException;
    
    public double[] getRandomValues(int n) throws ParetoProbabilityDistributionException,ParetoProbabilityDistributionDemoException;
}
