package com.syvodex.ejb.finance.bonds.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

/**
 * The database bridge of the DurationConvexity component: it runs the component's business methods
 * on data read from a database, as described in {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class DurationConvexityJDBCBean extends JDBCBridgeBean<DurationConvexityJDBCException>
{
	protected DurationConvexityJDBCException failure(String message)
	{
		return new DurationConvexityJDBCException(message);
	}
}
