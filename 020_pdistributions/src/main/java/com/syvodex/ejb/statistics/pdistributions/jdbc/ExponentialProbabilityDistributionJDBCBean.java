/*
 * Gives the generic bridge base its own exception type and passes the component a single creation
 * argument, the mean computed as 1 / rate. Connection details come in three forms: a data and a
 * log connection, a data connection only, or none.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

import java.util.Properties;

/**
 * The database bridge of the component ExponentialProbabilityDistribution, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}. Its component takes the mean, 1 / rate.
 */
public class ExponentialProbabilityDistributionJDBCBean extends JDBCBridgeBean<ExponentialProbabilityDistributionJDBCException>
{
	/**
	 * Builds the exception type the generic base is declared with, from the message the base
	 * passes in.
	 */
	protected ExponentialProbabilityDistributionJDBCException failure(String message)
	{
		return new ExponentialProbabilityDistributionJDBCException(message);
	}

	public void ejbCreate(double rate, String driverName, String url, String userName, String password, Properties properties, String logDriverName, String logUrl, String logUserName, String logPassword, Properties logProperties) throws Exception
	{
		// The division is done in double, so a rate of 4 gives a mean of 0.25, and a rate of 0
		// gives an infinite mean instead of an exception.
		open(new Object[] {1 / rate}, driverName, url, userName, password, properties, logDriverName, logUrl, logUserName, logPassword, logProperties);
	}

	public void ejbCreate(double rate) throws Exception
	{
		open(new Object[] {1 / rate});
	}

	public void ejbCreate(double rate, String driverName, String url, String userName, String password, Properties properties) throws Exception
	{
		open(new Object[] {1 / rate}, driverName, url, userName, password, properties);
	}
}
