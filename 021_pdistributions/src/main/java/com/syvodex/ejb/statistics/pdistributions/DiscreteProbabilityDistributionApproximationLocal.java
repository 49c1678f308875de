/*
 * Discrete counterpart of the continuous approximation view: its midpoints are int values, and the
 * data is scored only against a binomial or a Poisson distribution. Setting midpoints declares
 * just the demo exception, while setFrequencies and both error methods also declare
 * ProbabilityDistributionApproximationException.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface DiscreteProbabilityDistributionApproximationLocal extends javax.ejb.EJBLocalObject {
	public void setMidpoints(int[] midpoints) throws DiscreteProbabilityDistributionApproximationDemoException;

	public int[] getMidpoints() throws DiscreteProbabilityDistributionApproximationDemoException;
	
	public void setFrequencies(int[] frequencies) throws ProbabilityDistributionApproximationException,DiscreteProbabilityDistributionApproximationDemoException;
	
	public int[] getFrequencies() throws DiscreteProbabilityDistributionApproximationDemoException;
	
	public double errorApproximationToBinomialProbabilityDistribution() throws ProbabilityDistributionApproximationException,DiscreteProbabilityDistributionApproximationDemoException;
	
	public double errorApproximationToPoissonProbabilityDistribution() throws ProbabilityDistributionApproximationException,DiscreteProbabilityDistributionApproximationDemoException;
}
