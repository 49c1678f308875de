package com.syvodex.ejb.finance.bonds.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

/**
 * The database bridge of the component FixedInterestBonds, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class FixedInterestBondsJDBCBean extends JDBCBridgeBean<FixedInterestBondsJDBCException>
{
	protected FixedInterestBondsJDBCException failure(String message)
	{
		return new FixedInterestBondsJDBCException(message);
	}
}
