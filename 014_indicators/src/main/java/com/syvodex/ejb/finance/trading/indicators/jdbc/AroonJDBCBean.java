package com.syvodex.ejb.finance.trading.indicators.jdbc;

/**
 * The database bridge of the component Aroon, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class AroonJDBCBean extends IndicatorJDBCBean<AroonJDBCException>
{
	protected AroonJDBCException failure(String message)
	{
		return new AroonJDBCException(message);
	}
}
