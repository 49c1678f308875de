/*
 * Gives the generic bridge base its own exception type and passes the component's creation
 * arguments, integer values then weights, in an Object array. Connection details come in three
 * forms: a data and a log connection, a data connection only, or none.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

import java.util.Properties;

/**
 * The database bridge of the component DiscreteProbabilityDistributionApproximation, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class DiscreteProbabilityDistributionApproximationJDBCBean extends JDBCBridgeBean<DiscreteProbabilityDistributionApproximationJDBCException>
{
	/**
	 * Builds the exception type the generic base is declared with, from the message the base
	 * passes in.
	 */
	protected DiscreteProbabilityDistributionApproximationJDBCException failure(String message)
	{
		return new DiscreteProbabilityDistributionApproximationJDBCException(message);
	}

	public void ejbCreate(int[] values, int[] weights, String driverName, String url, String userName, String password, Properties properties, String logDriverName, String logUrl, String logUserName, String logPassword, Properties logProperties) throws Exception
	{
		// Both int arrays go into the Object array as references, values before weights, ahead of
		// the data and log connection details.
		open(new Object[] {values, weights}, driverName, url, userName, password, properties, logDriverName, logUrl, logUserName, logPassword, logProperties);
	}

	public void ejbCreate(int[] values, int[] weights, String driverName, String url, String userName, String password, Properties properties) throws Exception
	{
		open(new Object[] {values, weights}, driverName, url, userName, password, properties);
	}

	public void ejbCreate(int[] values, int[] weights) throws Exception
	{
		// Passes the two arrays alone, with no connection details.
		open(new Object[] {values, weights});
	}
}
