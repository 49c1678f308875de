package com.syvodex.ejb.finance.trading.indicators.jdbc;

/**
 * The database bridge of the component Oscillators, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class OscillatorsJDBCBean extends IndicatorJDBCBean<OscillatorsJDBCException>
{
	protected OscillatorsJDBCException failure(String message)
	{
		return new OscillatorsJDBCException(message);
	}
}
