package com.syvodex.ejb.finance.trading.indicators.jdbc;

/**
 * The database bridge of the component AccumulateDistribute, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class AccumulateDistributeJDBCBean extends IndicatorJDBCBean<AccumulateDistributeJDBCException>
{
	protected AccumulateDistributeJDBCException failure(String message)
	{
		return new AccumulateDistributeJDBCException(message);
	}
}
