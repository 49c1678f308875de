package com.syvodex.ejb.finance.interest.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

/**
 * The database bridge of the ValueOfAnnuityCertain component: it runs the component's business methods
 * on data read from a database, as described in {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class ValueOfAnnuityCertainJDBCBean extends JDBCBridgeBean<ValueOfAnnuityCertainJDBCException>
{
	protected ValueOfAnnuityCertainJDBCException failure(String message)
	{
		return new ValueOfAnnuityCertainJDBCException(message);
	}
}
