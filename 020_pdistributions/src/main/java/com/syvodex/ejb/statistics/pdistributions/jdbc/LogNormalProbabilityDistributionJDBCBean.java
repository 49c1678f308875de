package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

import java.util.Properties;

/**
 * The database bridge of the LogNormalProbabilityDistribution component: it runs the component's business methods
 * on data read from a database, as described in {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class LogNormalProbabilityDistributionJDBCBean extends JDBCBridgeBean<LogNormalProbabilityDistributionJDBCException>
{
	protected LogNormalProbabilityDistributionJDBCException failure(String message)
	{
		return new LogNormalProbabilityDistributionJDBCException(message);
	}

	public void ejbCreate(double mean, double standardDeviation, String driverName, String url, String userName, String password, Properties properties, String logDriverName, String logUrl, String logUserName, String logPassword, Properties logProperties) throws Exception
	{
		open(new Object[] {mean, standardDeviation}, driverName, url, userName, password, properties, logDriverName, logUrl, logUserName, logPassword, logProperties);
	}

	public void ejbCreate(double mean, double standardDeviation) throws Exception
	{
		open(new Object[] {mean, standardDeviation});
	}

	public void ejbCreate(double mean, double standardDeviation, String driverName, String url, String userName, String password, Properties properties) throws Exception
	{
		open(new Object[] {mean, standardDeviation}, driverName, url, userName, password, properties);
	}
}
