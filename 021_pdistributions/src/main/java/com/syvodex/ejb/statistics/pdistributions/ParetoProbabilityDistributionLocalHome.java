/*
 * Local home for Pareto beans, created bare or from parameters a and b; the two-parameter create
 * declares ParetoProbabilityDistributionException.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface ParetoProbabilityDistributionLocalHome extends javax.ejb.EJBLocalHome {
	public ParetoProbabilityDistributionLocal create() throws javax.ejb.CreateException,ParetoProbabilityDistributionDemoException;

	public ParetoProbabilityDistributionLocal create(double a, double b) throws ParetoProbabilityDistributionException,javax.ejb.CreateException,ParetoProbabilityDistributionDemoException;
}
