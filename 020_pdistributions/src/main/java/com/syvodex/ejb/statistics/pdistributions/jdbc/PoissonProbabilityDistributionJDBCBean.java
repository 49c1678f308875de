/*
 * Bridges a Poisson distribution component to a database through JDBCBridgeBean. Each ejbCreate
 * wraps the single mean in a one-element array and hands it to one of the base class's open
 * overloads. The overloads differ only in how many connection settings they forward, and the mean
 * is always the sole distribution parameter.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

import java.util.Properties;

/**
 * The database bridge of the component PoissonProbabilityDistribution, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class PoissonProbabilityDistributionJDBCBean extends JDBCBridgeBean<PoissonProbabilityDistributionJDBCException>
{
	/**
	 * Builds this component's exception for the base class's failures.
	 */
	protected PoissonProbabilityDistributionJDBCException failure(String message)
	{
		return new PoissonProbabilityDistributionJDBCException(message);
	}

	public void ejbCreate(double mean) throws Exception
	{
		// A one-element array: with mean 2, open receives {2.0}.
		open(new Object[] {mean});
	}

	public void ejbCreate(double mean, String serviceServiceReference, String serviceServiceReferenceURL, String serviceServiceReferenceLoginContext, String serviceServiceReferenceServiceContext, Properties serviceServiceReferenceLoginContextData, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, Properties serviceLoginContextData) throws Exception
	{
		// Forwards ten settings as two groups of five after the one-element parameter array.
		open(new Object[] {mean}, serviceServiceReference, serviceServiceReferenceURL, serviceServiceReferenceLoginContext, serviceServiceReferenceServiceContext, serviceServiceReferenceLoginContextData, service, serviceURL, serviceLoginContext, serviceServiceContext, serviceLoginContextData);
	}

	public void ejbCreate(double mean, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, Properties serviceLoginContextData) throws Exception
	{
		// Forwards a single group of five settings, the last being a Properties value.
		open(new Object[] {mean}, service, serviceURL, serviceLoginContext, serviceServiceContext, serviceLoginContextData);
	}
}
