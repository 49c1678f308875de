package com.syvodex.ejb.finance.interest.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

/**
 * The database bridge of the component Developer, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class DeveloperJDBCBean extends JDBCBridgeBean<DeveloperJDBCException>
{
	protected DeveloperJDBCException failure(String message)
	{
		return new DeveloperJDBCException(message);
	}
}
