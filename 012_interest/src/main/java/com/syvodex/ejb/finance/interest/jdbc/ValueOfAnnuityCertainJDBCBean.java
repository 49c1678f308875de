package com.syvodex.ejb.finance.interest.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

/**
 * The database bridge of the component ValueOfAnnuityCertain, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class ValueOfAnnuityCertainJDBCBean extends JDBCBridgeBean<ValueOfAnnuityCertainJDBCException>
{
	protected ValueOfAnnuityCertainJDBCException failure(String message)
	{
		return new ValueOfAnnuityCertainJDBCException(message);
	}
}
