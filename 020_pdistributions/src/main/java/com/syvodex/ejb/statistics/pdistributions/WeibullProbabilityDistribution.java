/*
 * Remote business interface of the Weibull bean, where each method is served by the bean method of
 * the same name after it spends one demo credit. Methods without the Gen suffix use the standard
 * form with scale 1 and location 0, so they depend only on the shape. Gen methods apply the stored
 * location and scale. The mean, median, mode, standard deviation and coefficient of variation
 * depend on the shape alone.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface WeibullProbabilityDistribution extends EJBObject {


	/**
	 * A shape of 0 or below is rejected with the distribution exception, and the stored shape is
	 * left unchanged.
	 */
	public void setShape(double shape) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException, RemoteException;


	public double getShape() throws WeibullProbabilityDistributionDemoException, RemoteException;


	/**
	 * Takes location before scale, whereas the three-argument create takes shape, scale, location;
	 * a scale of 0 or below is rejected.
	 */
	public void setGeneral(double location, double scale) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException, RemoteException;


	public double getLocation() throws WeibullProbabilityDistributionDemoException, RemoteException;


	public double getScale() throws WeibullProbabilityDistributionDemoException, RemoteException;


	/**
	 * Negative points are rejected; the result is b x^(b-1) e^(-x^b).
	 */
	public double probDensity(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException, RemoteException;


	public double probDensityGen(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException, RemoteException;


	public double cumulativeDist(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException, RemoteException;


	public double cumulativeDistGen(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException, RemoteException;


	/**
	 * percent must lie strictly between 0 and 1, otherwise the distribution exception is thrown.
	 */
	public double percentPoint(double percent) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException, RemoteException;


	public double percentPointGen(double percent) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException, RemoteException;


	public double hazard(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException, RemoteException;


	public double hazardGen(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException, RemoteException;


	public double cumulHazard(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException, RemoteException;


	public double cumulHazardGen(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException, RemoteException;


	public double survival(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException, RemoteException;


	public double survivalGen(double point) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException, RemoteException;


	/**
	 * Returns the point whose survival probability equals percent, again requiring percent
	 * strictly between 0 and 1.
	 */
	public double inverseSurvival(double percent) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException, RemoteException;


	public double inverseSurvivalGen(double percent) throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException, RemoteException;


	public double mean() throws WeibullProbabilityDistributionDemoException, RemoteException;


	public double median() throws WeibullProbabilityDistributionDemoException, RemoteException;


	public double mode() throws WeibullProbabilityDistributionDemoException, RemoteException;


	public double standardDeviation() throws WeibullProbabilityDistributionDemoException, RemoteException;


	public double coeffVariation() throws WeibullProbabilityDistributionDemoException, RemoteException;


}
