package com.syvodex.ejb.finance.trading.indicators.jdbc;

/**
 * The database bridge of the component MovingAverage, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class MovingAverageJDBCBean extends IndicatorJDBCBean<MovingAverageJDBCException>
{
	protected MovingAverageJDBCException failure(String message)
	{
		return new MovingAverageJDBCException(message);
	}
}
