package com.syvodex.ejb.finance.interest.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

/**
 * The database bridge of the component EffectiveAndNominalInterest, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class EffectiveAndNominalInterestJDBCBean extends JDBCBridgeBean<EffectiveAndNominalInterestJDBCException>
{
	protected EffectiveAndNominalInterestJDBCException failure(String message)
	{
		return new EffectiveAndNominalInterestJDBCException(message);
	}
}
