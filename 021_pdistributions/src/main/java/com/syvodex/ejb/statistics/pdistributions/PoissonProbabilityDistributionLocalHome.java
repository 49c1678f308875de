/*
 * Local home for Poisson beans; unlike the other distribution homes here, the create taking a mean
 * declares no distribution-specific exception, matching setMean.
 */
package com.syvodex.ejb.statistics.pdistributions;

import javax.ejb.CreateException;

public interface PoissonProbabilityDistributionLocalHome extends javax.ejb.EJBLocalHome
{
	public PoissonProbabilityDistributionLocal create() throws CreateException,PoissonProbabilityDistributionDemoException;
	
	public PoissonProbabilityDistributionLocal create(double mean) throws CreateException,PoissonProbabilityDistributionDemoException;
}
