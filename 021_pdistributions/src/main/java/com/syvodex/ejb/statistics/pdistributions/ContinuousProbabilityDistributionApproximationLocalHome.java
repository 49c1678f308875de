/*
 * Local home for the continuous approximation bean; the two-array create declares
 * ProbabilityDistributionApproximationException as setFrequencies does, and the bare create does
 * not.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface ContinuousProbabilityDistributionApproximationLocalHome extends javax.ejb.EJBLocalHome {
	public ContinuousProbabilityDistributionApproximationLocal create() throws javax.ejb.CreateException,ContinuousProbabilityDistributionApproximationDemoException;

	public ContinuousProbabilityDistributionApproximationLocal create(double[] midpoints, int[] frequencies) throws ProbabilityDistributionApproximationException,javax.ejb.CreateException,ContinuousProbabilityDistributionApproximationDemoException;
}
