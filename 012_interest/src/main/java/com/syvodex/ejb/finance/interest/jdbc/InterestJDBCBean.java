package com.syvodex.ejb.finance.interest.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

/**
 * The database bridge of the Interest component: it runs the component's business methods
 * on data read from a database, as described in {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class InterestJDBCBean extends JDBCBridgeBean<InterestJDBCException>
{
	protected InterestJDBCException failure(String message)
	{
		return new InterestJDBCException(message);
	}
}
