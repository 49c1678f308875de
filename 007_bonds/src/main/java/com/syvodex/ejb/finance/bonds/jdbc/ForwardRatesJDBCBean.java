package com.syvodex.ejb.finance.bonds.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

/**
 * The database bridge of the ForwardRates component: it runs the component's business methods
 * on data read from a database, as described in {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class ForwardRatesJDBCBean extends JDBCBridgeBean<ForwardRatesJDBCException>
{
	protected ForwardRatesJDBCException failure(String message)
	{
		return new ForwardRatesJDBCException(message);
	}
}
