package com.syvodex.ejb.finance.bonds.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

/**
 * The database bridge of the component ForwardRates, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class ForwardRatesJDBCBean extends JDBCBridgeBean<ForwardRatesJDBCException>
{
	protected ForwardRatesJDBCException failure(String message)
	{
		return new ForwardRatesJDBCException(message);
	}
}
