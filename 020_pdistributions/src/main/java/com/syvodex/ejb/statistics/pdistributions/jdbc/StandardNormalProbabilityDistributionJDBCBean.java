package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

/**
 * The database bridge of the StandardNormalProbabilityDistribution component: it runs the component's business methods
 * on data read from a database, as described in {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class StandardNormalProbabilityDistributionJDBCBean extends JDBCBridgeBean<StandardNormalProbabilityDistributionJDBCException>
{
	protected StandardNormalProbabilityDistributionJDBCException failure(String message)
	{
		return new StandardNormalProbabilityDistributionJDBCException(message);
	}
}
