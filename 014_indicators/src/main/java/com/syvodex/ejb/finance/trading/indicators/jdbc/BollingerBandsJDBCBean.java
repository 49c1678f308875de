package com.syvodex.ejb.finance.trading.indicators.jdbc;

/**
 * The database bridge of the component BollingerBands, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class BollingerBandsJDBCBean extends IndicatorJDBCBean<BollingerBandsJDBCException>
{
	protected BollingerBandsJDBCException failure(String message)
	{
		return new BollingerBandsJDBCException(message);
	}
}
