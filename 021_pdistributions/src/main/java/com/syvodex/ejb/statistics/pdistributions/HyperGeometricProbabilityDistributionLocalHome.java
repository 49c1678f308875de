/*
 * Local home for hypergeometric beans; the three-count create declares
 * HyperGeometricProbabilityDistributionException, so the counts can be refused at creation as well
 * as through the setters.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface HyperGeometricProbabilityDistributionLocalHome extends javax.ejb.EJBLocalHome {
	public HyperGeometricProbabilityDistributionLocal create() throws javax.ejb.CreateException,HyperGeometricProbabilityDistributionDemoException;

	public HyperGeometricProbabilityDistributionLocal create(int numberOfTrials, int numberOfElements, int numberOfElementsLabeledSuccess) throws HyperGeometricProbabilityDistributionException,javax.ejb.CreateException,HyperGeometricProbabilityDistributionDemoException;
}
