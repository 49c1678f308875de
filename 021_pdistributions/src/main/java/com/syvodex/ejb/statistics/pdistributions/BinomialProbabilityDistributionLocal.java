/*
 * Declares the same-JVM client view of a binomial distribution bean. A caller gets it from the
 * local home, fixes the trial count and the success probability, then asks for point, array,
 * interval, cumulative and upper-tail probabilities, an int inverse, random ints and the four
 * moments. Every method declares BinomialProbabilityDistributionDemoException. The parameter
 * getters and the moment getters declare nothing else, while the setters and every computing
 * method also declare BinomialProbabilityDistributionException, so a checked rejection can surface
 * only from those.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface BinomialProbabilityDistributionLocal extends javax.ejb.EJBLocalObject {
	public void setNumberOfTrials(int id) throws BinomialProbabilityDistributionException,BinomialProbabilityDistributionDemoException;
	
	public int getNumberOfTrials() throws BinomialProbabilityDistributionDemoException;
	
	public void setProbabilityOfASuccess(double parameter) throws BinomialProbabilityDistributionException,BinomialProbabilityDistributionDemoException;

	public double getProbabilityOfASuccess() throws BinomialProbabilityDistributionDemoException;

	public double probability(int x) throws BinomialProbabilityDistributionException,BinomialProbabilityDistributionDemoException;
	
	/**
	 * Overload of probability that takes several outcomes at once as an int array; the single-int
	 * form sits above it and the bound-pair form below.
	 */
	public double probability(int[] a) throws BinomialProbabilityDistributionException,BinomialProbabilityDistributionDemoException;

	public double cumulativeProbability(int upperBound) throws BinomialProbabilityDistributionException,BinomialProbabilityDistributionDemoException;

	public int inverse(double probability) throws BinomialProbabilityDistributionException,BinomialProbabilityDistributionDemoException;
	
	public int getRandomNumber() throws BinomialProbabilityDistributionException,BinomialProbabilityDistributionDemoException;
    
    public int[] getRandomNumbers(int n) throws BinomialProbabilityDistributionException,BinomialProbabilityDistributionDemoException;
    
    public double probabilityUp(int lowerBound) throws BinomialProbabilityDistributionException,BinomialProbabilityDistributionDemoException;
    
    public double probability(int lowerBound, int upperBound) throws BinomialProbabilityDistributionException,BinomialProbabilityDistributionDemoException;
    
    public double getMean() throws BinomialProbabilityDistributionDemoException;
    
    public double getVariance() throws BinomialProbabilityDistributionDemoException;
	
	public double getSkewness() throws BinomialProbabilityDistributionDemoException;
	
	public double getKurtosis() throws BinomialProbabilityDistributionDemoException;
}
