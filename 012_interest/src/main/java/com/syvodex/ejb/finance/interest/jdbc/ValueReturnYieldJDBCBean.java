package com.syvodex.ejb.finance.interest.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

/**
 * The database bridge of the component ValueReturnYield, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class ValueReturnYieldJDBCBean extends JDBCBridgeBean<ValueReturnYieldJDBCException>
{
	protected ValueReturnYieldJDBCException failure(String message)
	{
		return new ValueReturnYieldJDBCException(message);
	}
}
