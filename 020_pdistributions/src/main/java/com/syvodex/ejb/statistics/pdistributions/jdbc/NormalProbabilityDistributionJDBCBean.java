package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

import java.util.Properties;

/**
 * The database bridge of the NormalProbabilityDistribution component: it runs the component's business methods
 * on data read from a database, as described in {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class NormalProbabilityDistributionJDBCBean extends JDBCBridgeBean<NormalProbabilityDistributionJDBCException>
{
	protected NormalProbabilityDistributionJDBCException failure(String message)
	{
		return new NormalProbabilityDistributionJDBCException(message);
	}

	public void ejbCreate(double mean, double standardDerivation) throws Exception
	{
		open(new Object[] {mean, standardDerivation});
	}

	public void ejbCreate(double mean, double standardDerivation, String serviceServiceReference, String serviceServiceReferenceURL, String serviceServiceReferenceLoginContext, String serviceServiceReferenceServiceContext, Properties serviceServiceReferenceLoginContextData, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, Properties serviceLoginContextData) throws Exception
	{
		open(new Object[] {mean, standardDerivation}, serviceServiceReference, serviceServiceReferenceURL, serviceServiceReferenceLoginContext, serviceServiceReferenceServiceContext, serviceServiceReferenceLoginContextData, service, serviceURL, serviceLoginContext, serviceServiceContext, serviceLoginContextData);
	}

	public void ejbCreate(double mean, double standardDerivation, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, Properties serviceLoginContextData) throws Exception
	{
		open(new Object[] {mean, standardDerivation}, service, serviceURL, serviceLoginContext, serviceServiceContext, serviceLoginContextData);
	}
}
