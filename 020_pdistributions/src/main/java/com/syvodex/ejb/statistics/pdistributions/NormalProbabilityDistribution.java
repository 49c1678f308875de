/*
 * Remote interface of the normal distribution bean that the approximation bean creates through its
 * home. The approximation bean drives it with setMean and setVariance and then asks it for range
 * probabilities. It also offers a density, inverse lookups and random sampling. Each method
 * declares this bean's own demo exception, which the approximation bean wraps into a
 * ReferencedServiceException.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface NormalProbabilityDistribution extends EJBObject {

	public void setMean(double mean) throws NormalProbabilityDistributionDemoException, RemoteException;
	public double getMean() throws NormalProbabilityDistributionDemoException, RemoteException;

	/**
	 * The only setter that declares NormalProbabilityDistributionException. The approximation bean
	 * catches and drops that exception when it calls this method.
	 */
	public void setVariance(double variance) throws NormalProbabilityDistributionException, NormalProbabilityDistributionDemoException, RemoteException;
	public double getVariance() throws NormalProbabilityDistributionDemoException, RemoteException;

	public double probability(double min, double max) throws NormalProbabilityDistributionDemoException, RemoteException;
	public double probabilityDown(double max) throws NormalProbabilityDistributionDemoException, RemoteException;
	public double probabilityUp(double min) throws NormalProbabilityDistributionDemoException, RemoteException;
	public double densityFunction(double x) throws NormalProbabilityDistributionDemoException, RemoteException;

	/**
	 * The inverse variants and getRandomValues declare NormalProbabilityDistributionException in
	 * addition to the demo and remote exceptions.
	 */
	public double inverse(double probability) throws NormalProbabilityDistributionException, NormalProbabilityDistributionDemoException, RemoteException;
	public double inverse(double probability, double precision, int iterations) throws NormalProbabilityDistributionException, NormalProbabilityDistributionDemoException, RemoteException;
	public double inverseFromValue(double probability, double approximateOrigin) throws NormalProbabilityDistributionException, NormalProbabilityDistributionDemoException, RemoteException;
	public double inverseAroundMean(double probability) throws NormalProbabilityDistributionException, NormalProbabilityDistributionDemoException, RemoteException;

	public double getRandomValue() throws NormalProbabilityDistributionDemoException, RemoteException;
	public double[] getRandomValues(int valuesCount) throws NormalProbabilityDistributionException, NormalProbabilityDistributionDemoException, RemoteException;

}
