/*
 * Gives the generic bridge base its own exception type and passes the component's creation
 * arguments, cut points then weights, in an Object array. Connection details come in three forms:
 * a data and a log connection, a data connection only, or none.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

import java.util.Properties;

/**
 * The database bridge of the component ContinuousProbabilityDistributionApproximation, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class ContinuousProbabilityDistributionApproximationJDBCBean extends JDBCBridgeBean<ContinuousProbabilityDistributionApproximationJDBCException>
{
	/**
	 * Builds the exception type the generic base is declared with, from the message the base
	 * passes in.
	 */
	protected ContinuousProbabilityDistributionApproximationJDBCException failure(String message)
	{
		return new ContinuousProbabilityDistributionApproximationJDBCException(message);
	}

	public void ejbCreate(double[] cutPoints, int[] weights, String driverName, String url, String userName, String password, Properties properties, String logDriverName, String logUrl, String logUserName, String logPassword, Properties logProperties) throws Exception
	{
		// Both arrays go into the Object array as references, in the order cutPoints then weights.
		open(new Object[] {cutPoints, weights}, driverName, url, userName, password, properties, logDriverName, logUrl, logUserName, logPassword, logProperties);
	}

	public void ejbCreate(double[] cutPoints, int[] weights, String driverName, String url, String userName, String password, Properties properties) throws Exception
	{
		open(new Object[] {cutPoints, weights}, driverName, url, userName, password, properties);
	}

	public void ejbCreate(double[] cutPoints, int[] weights) throws Exception
	{
		// Passes the two arrays alone, with no connection details.
		open(new Object[] {cutPoints, weights});
	}
}
