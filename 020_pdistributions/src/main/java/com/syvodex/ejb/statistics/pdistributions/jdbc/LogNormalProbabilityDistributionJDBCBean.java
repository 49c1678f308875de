/*
 * Bridges a log-normal distribution component to a database through the generic JDBCBridgeBean.
 * Each ejbCreate squares the given standard deviation and passes it with the mean to one of the
 * base class's open overloads. The overloads differ only in the connection settings they forward:
 * none, one group of five, or two groups of five.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

import java.util.Properties;

/**
 * The database bridge of the component LogNormalProbabilityDistribution, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}. Its component takes the variance, the square of the
 * standard deviation given here.
 */
public class LogNormalProbabilityDistributionJDBCBean extends JDBCBridgeBean<LogNormalProbabilityDistributionJDBCException>
{
	/**
	 * Builds this component's own exception type, the type the generic base is parameterised on.
	 */
	protected LogNormalProbabilityDistributionJDBCException failure(String message)
	{
		return new LogNormalProbabilityDistributionJDBCException(message);
	}

	public void ejbCreate(double mean, double standardDeviation, String driverName, String url, String userName, String password, Properties properties, String logDriverName, String logUrl, String logUserName, String logPassword, Properties logProperties) throws Exception
	{
		// Autoboxes both doubles into a Double array in the order mean, variance; a standard
		// deviation of 3 or -3 both become 9.0.
		open(new Object[] {mean, standardDeviation * standardDeviation}, driverName, url, userName, password, properties, logDriverName, logUrl, logUserName, logPassword, logProperties);
	}

	public void ejbCreate(double mean, double standardDeviation) throws Exception
	{
		open(new Object[] {mean, standardDeviation * standardDeviation});
	}

	public void ejbCreate(double mean, double standardDeviation, String driverName, String url, String userName, String password, Properties properties) throws Exception
	{
		open(new Object[] {mean, standardDeviation * standardDeviation}, driverName, url, userName, password, properties);
	}
}
