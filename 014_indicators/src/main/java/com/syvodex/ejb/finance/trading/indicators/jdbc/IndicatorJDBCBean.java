package com.syvodex.ejb.finance.trading.indicators.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

import java.util.Properties;

/**
 * The indicators' database bridges: their homes give each connection as URL, user, password,
 * driver class and properties, where {@link JDBCBridgeBean} takes the driver class first.
 */
public abstract class IndicatorJDBCBean<E extends Exception> extends JDBCBridgeBean<E>
{
	public void ejbCreate(String jdbcURL, String userName, String password, String specificDriver, Properties properties)
		throws Exception
	{
		super.ejbCreate(specificDriver, jdbcURL, userName, password, properties);
	}

	public void ejbCreate(String jdbcURL, String userName, String password, String specificDriver, Properties properties,
		String auxurlName, String auxname, String auxpw, String auxClass, Properties auxProperties)
		throws Exception
	{
		super.ejbCreate(specificDriver, jdbcURL, userName, password, properties, auxClass, auxurlName, auxname, auxpw, auxProperties);
	}
}
