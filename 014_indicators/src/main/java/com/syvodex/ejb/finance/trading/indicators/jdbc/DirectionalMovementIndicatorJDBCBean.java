package com.syvodex.ejb.finance.trading.indicators.jdbc;

/**
 * The database bridge of the component DirectionalMovementIndicator, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class DirectionalMovementIndicatorJDBCBean extends IndicatorJDBCBean<DirectionalMovementIndicatorJDBCException>
{
	protected DirectionalMovementIndicatorJDBCException failure(String message)
	{
		return new DirectionalMovementIndicatorJDBCException(message);
	}
}
