package com.syvodex.ejb.finance.trading.indicators.jdbc;

/**
 * The database bridge of the Stochastics component: it runs the component's business methods
 * on data read from a database, as described in {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class StochasticsJDBCBean extends IndicatorJDBCBean<StochasticsJDBCException>
{
	protected StochasticsJDBCException failure(String message)
	{
		return new StochasticsJDBCException(message);
	}
}
