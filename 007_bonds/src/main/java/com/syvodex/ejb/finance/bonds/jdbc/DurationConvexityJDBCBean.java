package com.syvodex.ejb.finance.bonds.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

/**
 * The database bridge of the component DurationConvexity, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class DurationConvexityJDBCBean extends JDBCBridgeBean<DurationConvexityJDBCException>
{
	protected DurationConvexityJDBCException failure(String message)
	{
		return new DurationConvexityJDBCException(message);
	}
}
