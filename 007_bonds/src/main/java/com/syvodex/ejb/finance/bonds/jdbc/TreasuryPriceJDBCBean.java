package com.syvodex.ejb.finance.bonds.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

/**
 * The database bridge of the component TreasuryPrice, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class TreasuryPriceJDBCBean extends JDBCBridgeBean<TreasuryPriceJDBCException>
{
	protected TreasuryPriceJDBCException failure(String message)
	{
		return new TreasuryPriceJDBCException(message);
	}
}
