package com.syvodex.ejb.finance.trading.indicators.jdbc;

/**
 * The database bridge of the component Filters, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class FiltersJDBCBean extends IndicatorJDBCBean<FiltersJDBCException>
{
	protected FiltersJDBCException failure(String message)
	{
		return new FiltersJDBCException(message);
	}
}
