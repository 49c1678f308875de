package com.syvodex.ejb.finance.trading.indicators.jdbc;

/**
 * The database bridge of the Filters component: it runs the component's business methods
 * on data read from a database, as described in {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class FiltersJDBCBean extends IndicatorJDBCBean<FiltersJDBCException>
{
	protected FiltersJDBCException failure(String message)
	{
		return new FiltersJDBCException(message);
	}
}
