package com.syvodex.ejb.finance.trading.indicators.jdbc;

/**
 * The database bridge of the component MarketStrength, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class MarketStrengthJDBCBean extends IndicatorJDBCBean<MarketStrengthJDBCException>
{
	protected MarketStrengthJDBCException failure(String message)
	{
		return new MarketStrengthJDBCException(message);
	}
}
