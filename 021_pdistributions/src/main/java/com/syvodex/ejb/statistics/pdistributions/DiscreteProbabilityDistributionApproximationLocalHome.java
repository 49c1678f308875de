/*
 * Local home for the discrete approximation bean; the create taking int midpoints and frequencies
 * declares ProbabilityDistributionApproximationException, and the bare one does not.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface DiscreteProbabilityDistributionApproximationLocalHome extends javax.ejb.EJBLocalHome {
	public DiscreteProbabilityDistributionApproximationLocal create() throws javax.ejb.CreateException,DiscreteProbabilityDistributionApproximationDemoException;

	public DiscreteProbabilityDistributionApproximationLocal create(int[] midpoints, int[] frequencies) throws ProbabilityDistributionApproximationException,javax.ejb.CreateException,DiscreteProbabilityDistributionApproximationDemoException;
}
