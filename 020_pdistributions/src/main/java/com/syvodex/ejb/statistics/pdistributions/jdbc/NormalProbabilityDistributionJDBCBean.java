/*
 * Bridges a normal distribution component to a database through JDBCBridgeBean. Each ejbCreate
 * squares standardDerivation before calling open, so the component receives mean and variance. The
 * distributions' JDBC test shows the effect: a value of 3 becomes a variance of 9, and the range
 * -3 to 3 then covers one standard deviation either side.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

import java.util.Properties;

/**
 * The database bridge of the component NormalProbabilityDistribution, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}. Its component takes the variance, the square of the
 * standard deviation given here.
 */
public class NormalProbabilityDistributionJDBCBean extends JDBCBridgeBean<NormalProbabilityDistributionJDBCException>
{
	/**
	 * Returns this component's exception for messages raised by the generic base.
	 */
	protected NormalProbabilityDistributionJDBCException failure(String message)
	{
		return new NormalProbabilityDistributionJDBCException(message);
	}

	public void ejbCreate(double mean, double standardDerivation) throws Exception
	{
		// The mean comes first and the square second; with standardDerivation 2 the array is
		// {mean, 4.0}.
		open(new Object[] {mean, standardDerivation * standardDerivation});
	}

	public void ejbCreate(double mean, double standardDerivation, String serviceServiceReference, String serviceServiceReferenceURL, String serviceServiceReferenceLoginContext, String serviceServiceReferenceServiceContext, Properties serviceServiceReferenceLoginContextData, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, Properties serviceLoginContextData) throws Exception
	{
		// The first five settings and the last five are forwarded as two separate groups, each
		// ending in a Properties value that may be null, as the test passes it.
		open(new Object[] {mean, standardDerivation * standardDerivation}, serviceServiceReference, serviceServiceReferenceURL, serviceServiceReferenceLoginContext, serviceServiceReferenceServiceContext, serviceServiceReferenceLoginContextData, service, serviceURL, serviceLoginContext, serviceServiceContext, serviceLoginContextData);
	}

	public void ejbCreate(double mean, double standardDerivation, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, Properties serviceLoginContextData) throws Exception
	{
		// Only one group of connection settings is forwarded here, unlike the twelve-setting form
		// above.
		open(new Object[] {mean, standardDerivation * standardDerivation}, service, serviceURL, serviceLoginContext, serviceServiceContext, serviceLoginContextData);
	}
}
