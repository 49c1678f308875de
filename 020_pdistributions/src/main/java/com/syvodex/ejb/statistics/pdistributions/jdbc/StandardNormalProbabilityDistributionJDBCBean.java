package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

/**
 * The database bridge of the component StandardNormalProbabilityDistribution, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class StandardNormalProbabilityDistributionJDBCBean extends JDBCBridgeBean<StandardNormalProbabilityDistributionJDBCException>
{
	protected StandardNormalProbabilityDistributionJDBCException failure(String message)
	{
		return new StandardNormalProbabilityDistributionJDBCException(message);
	}
}
