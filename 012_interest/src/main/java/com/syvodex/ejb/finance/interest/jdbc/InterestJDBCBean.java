package com.syvodex.ejb.finance.interest.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

/**
 * The database bridge of the component Interest, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class InterestJDBCBean extends JDBCBridgeBean<InterestJDBCException>
{
	protected InterestJDBCException failure(String message)
	{
		return new InterestJDBCException(message);
	}
}
