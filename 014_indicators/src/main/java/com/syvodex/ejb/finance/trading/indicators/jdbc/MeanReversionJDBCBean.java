package com.syvodex.ejb.finance.trading.indicators.jdbc;

/**
 * The database bridge of the component MeanReversion, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class MeanReversionJDBCBean extends IndicatorJDBCBean<MeanReversionJDBCException>
{
	protected MeanReversionJDBCException failure(String message)
	{
		return new MeanReversionJDBCException(message);
	}
}
