/*
 * Gives the generic bridge base its own exception type and passes the component's creation
 * arguments, trials then probability, boxed into an Object array. Connection details come in three
 * forms: a data and a log connection, a data connection only, or none.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

import java.util.Properties;

/**
 * The database bridge of the component BinomialProbabilityDistribution, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class BinomialProbabilityDistributionJDBCBean extends JDBCBridgeBean<BinomialProbabilityDistributionJDBCException>
{
	/**
	 * Builds the exception type the generic base is declared with, from the message the base
	 * passes in.
	 */
	protected BinomialProbabilityDistributionJDBCException failure(String message)
	{
		return new BinomialProbabilityDistributionJDBCException(message);
	}

	/**
	 * The second set of five parameters describes the log connection, in the same order as the
	 * data connection before it.
	 */
	public void ejbCreate(int trials, double probability, String driverName, String url, String userName, String password, Properties properties, String logDriverName, String logUrl, String logUserName, String logPassword, Properties logProperties) throws Exception
	{
		open(new Object[] {trials, probability}, driverName, url, userName, password, properties, logDriverName, logUrl, logUserName, logPassword, logProperties);
	}

	public void ejbCreate(int trials, double probability) throws Exception
	{
		// Passes the two arguments alone, with no connection details.
		open(new Object[] {trials, probability});
	}

	public void ejbCreate(int trials, double probability, String driverName, String url, String userName, String password, Properties properties) throws Exception
	{
		open(new Object[] {trials, probability}, driverName, url, userName, password, properties);
	}
}
