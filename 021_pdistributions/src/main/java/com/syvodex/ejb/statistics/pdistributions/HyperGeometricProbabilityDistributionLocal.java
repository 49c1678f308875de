/*
 * Declares the local view of a hypergeometric distribution bean configured by three int counts:
 * trials, elements and elements labeled success. Each count has a setter that declares
 * HyperGeometricProbabilityDistributionException and a getter that does not. Its single computing
 * method returns the probability of one int outcome x and declares that exception too.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface HyperGeometricProbabilityDistributionLocal extends javax.ejb.EJBLocalObject {
	public void setNumberOfTrials(int n) throws HyperGeometricProbabilityDistributionException,HyperGeometricProbabilityDistributionDemoException;
	
	public int getNumberOfTrials() throws HyperGeometricProbabilityDistributionDemoException;
	
	public void setNumberOfElements(int numberOfElements) throws HyperGeometricProbabilityDistributionException,HyperGeometricProbabilityDistributionDemoException;
	
	public int getNumberOfElements() throws HyperGeometricProbabilityDistributionDemoException;
	
	public void setNumberOfElementsLabeledSuccess(int numberOfElementsLabeledSuccess) throws HyperGeometricProbabilityDistributionException,HyperGeometricProbabilityDistributionDemoException;
	
	public int getNumberOfElementsLabeledSuccess() throws HyperGeometricProbabilityDistributionDemoException;
	
	public double probability(int x) throws HyperGeometricProbabilityDistributionException,HyperGeometricProbabilityDistributionDemoException;
}
