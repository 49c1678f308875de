/*
 * Connects the CorrelationStateful component to a database through JDBCBridgeBean. Its failure
 * method gives the bridge the component's own exception type. Each ejbCreate wraps the two initial
 * data arrays, X first, in an Object array and passes it to open, either alone, with primary
 * connection settings, or with primary and secondary settings.
 */
package com.syvodex.ejb.statistics.correlation.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

import java.util.Properties;

/**
 * The database bridge of the component CorrelationStateful, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class CorrelationStatefulJDBCBean extends JDBCBridgeBean<CorrelationStatefulJDBCException>
{
	protected CorrelationStatefulJDBCException failure(String message)
	{
		return new CorrelationStatefulJDBCException(message);
	}

	/**
	 * Passes no connection settings, so open is called with the data alone.
	 */
	public void ejbCreate(double[] initialX, double[] initialY) throws Exception
	{
		open(new Object[] {initialX, initialY});
	}

	/**
	 * The secondary settings follow the primary ones in the same order: driver, URL, user,
	 * password, properties.
	 */
	public void ejbCreate(double[] initialX, double[] initialY, String primALIASJdbcDriver, String primaryALIASJdbcUrl, String primaryALIASJdbcUser, String primaryALIASJdbcPassword, Properties primaryJdbcProperties, String secondaryALIASJdbcDriver, String secondaryALIASJdbcUrl, String secondaryALIASJdbcUser, String secondaryALIASJdbcPassword, Properties secondaryJdbcProperties) throws Exception
	{
		open(new Object[] {initialX, initialY}, primALIASJdbcDriver, primaryALIASJdbcUrl, primaryALIASJdbcUser, primaryALIASJdbcPassword, primaryJdbcProperties, secondaryALIASJdbcDriver, secondaryALIASJdbcUrl, secondaryALIASJdbcUser, secondaryALIASJdbcPassword, secondaryJdbcProperties);
	}

	/**
	 * Only primary connection settings are given here, in the same order as in the two-set
	 * variant.
	 */
	public void ejbCreate(double[] initialX, double[] initialY, String primALIASJdbcDriver, String primaryALIASJdbcUrl, String primaryALIASJdbcUser, String primaryALIASJdbcPassword, Properties primaryJdbcProperties) throws Exception
	{
		open(new Object[] {initialX, initialY}, primALIASJdbcDriver, primaryALIASJdbcUrl, primaryALIASJdbcUser, primaryALIASJdbcPassword, primaryJdbcProperties);
	}
}
