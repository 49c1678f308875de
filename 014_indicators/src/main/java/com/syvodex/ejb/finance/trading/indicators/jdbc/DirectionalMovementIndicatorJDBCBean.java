package com.syvodex.ejb.finance.trading.indicators.jdbc;

/**
 * The database bridge of the DirectionalMovementIndicator component: it runs the component's business methods
 * on data read from a database, as described in {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class DirectionalMovementIndicatorJDBCBean extends IndicatorJDBCBean<DirectionalMovementIndicatorJDBCException>
{
	protected DirectionalMovementIndicatorJDBCException failure(String message)
	{
		return new DirectionalMovementIndicatorJDBCException(message);
	}
}
