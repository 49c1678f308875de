/*
 * Declares the local view of a bean that holds grouped continuous data as double midpoints with
 * int frequencies and scores how far that data lies from a uniform, exponential, normal or Pareto
 * distribution, one double per call. setMidpoints declares only the demo exception. setFrequencies
 * and all four error methods also declare ProbabilityDistributionApproximationException, so a
 * checked rejection of the data comes from setting frequencies or computing an error, not from
 * setting midpoints.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface ContinuousProbabilityDistributionApproximationLocal extends javax.ejb.EJBLocalObject {
	public void setMidpoints(double[] midpoints) throws ContinuousProbabilityDistributionApproximationDemoException;

	public double[] getMidpoints() throws ContinuousProbabilityDistributionApproximationDemoException;
	
	public void setFrequencies(int[] frequencies) throws ProbabilityDistributionApproximationException,ContinuousProbabilityDistributionApproximationDemoException;
	
	public int[] getFrequencies() throws ContinuousProbabilityDistributionApproximationDemoException;
	
	public double errorApproximationToUniformProbabilityDistribution() throws ProbabilityDistributionApproximationException,ContinuousProbabilityDistributionApproximationDemoException;
	
	public double errorApproximationToExponentialProbabilityDistribution() throws ProbabilityDistributionApproximationException,ContinuousProbabilityDistributionApproximationDemoException;
	
	public double errorApproximationToNormalProbabilityDistribution() throws ProbabilityDistributionApproximationException,ContinuousProbabilityDistributionApproximationDemoException;
	
    public double errorApproximationToParetoProbabilityDistribution() throws ProbabilityDistributionApproximationException,ContinuousProbabilityDistributionApproximationDemoException;
}
