/*
 * Gives the generic bridge base its own exception type and passes the component's creation
 * arguments, reordered from this bean's parameter order into the order the component takes.
 * Connection details come in three forms: a data and a log connection, a data connection only, or
 * none.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

import java.util.Properties;

/**
 * The database bridge of the component HyperGeometricProbabilityDistribution, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}. Its component is created with
 * (numberOfTrials, numberOfElements, numberOfElementsLabeledSuccess) =
 * (sampleSize, populationSize, successStates).
 */
public class HyperGeometricProbabilityDistributionJDBCBean extends JDBCBridgeBean<HyperGeometricProbabilityDistributionJDBCException>
{
	/**
	 * Builds the exception type the generic base is declared with, from the message the base
	 * passes in.
	 */
	protected HyperGeometricProbabilityDistributionJDBCException failure(String message)
	{
		return new HyperGeometricProbabilityDistributionJDBCException(message);
	}

	public void ejbCreate(int populationSize, int successStates, int sampleSize, String driverName, String url, String userName, String password, Properties properties, String logDriverName, String logUrl, String logUserName, String logPassword, Properties logProperties) throws Exception
	{
		// sampleSize moves to the front, so populationSize 50, successStates 5 and sampleSize 10
		// reach the component as 10, 50, 5.
		open(new Object[] {sampleSize, populationSize, successStates}, driverName, url, userName, password, properties, logDriverName, logUrl, logUserName, logPassword, logProperties);
	}

	public void ejbCreate(int populationSize, int successStates, int sampleSize) throws Exception
	{
		// Each of the three overloads builds the same order, so a change to one must be made to
		// all of them.
		open(new Object[] {sampleSize, populationSize, successStates});
	}

	public void ejbCreate(int populationSize, int successStates, int sampleSize, String driverName, String url, String userName, String password, Properties properties) throws Exception
	{
		open(new Object[] {sampleSize, populationSize, successStates}, driverName, url, userName, password, properties);
	}
}
