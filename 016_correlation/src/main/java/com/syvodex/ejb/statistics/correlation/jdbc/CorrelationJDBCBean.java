package com.syvodex.ejb.statistics.correlation.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

/**
 * The database bridge of the component Correlation, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class CorrelationJDBCBean extends JDBCBridgeBean<CorrelationJDBCException>
{
	protected CorrelationJDBCException failure(String message)
	{
		return new CorrelationJDBCException(message);
	}
}
