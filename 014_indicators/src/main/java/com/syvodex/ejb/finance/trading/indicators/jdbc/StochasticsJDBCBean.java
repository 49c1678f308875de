package com.syvodex.ejb.finance.trading.indicators.jdbc;

/**
 * The database bridge of the component Stochastics, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class StochasticsJDBCBean extends IndicatorJDBCBean<StochasticsJDBCException>
{
	protected StochasticsJDBCException failure(String message)
	{
		return new StochasticsJDBCException(message);
	}
}
