package com.syvodex.ejb.finance.bonds.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

/**
 * The database bridge of the component CalculatingZeroRates, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class CalculatingZeroRatesJDBCBean extends JDBCBridgeBean<CalculatingZeroRatesJDBCException>
{
	protected CalculatingZeroRatesJDBCException failure(String message)
	{
		return new CalculatingZeroRatesJDBCException(message);
	}
}
