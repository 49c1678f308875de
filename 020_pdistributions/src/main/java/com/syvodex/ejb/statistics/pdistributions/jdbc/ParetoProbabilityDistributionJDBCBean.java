package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

import java.util.Properties;

/**
 * The database bridge of the ParetoProbabilityDistribution component: it runs the component's business methods
 * on data read from a database, as described in {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class ParetoProbabilityDistributionJDBCBean extends JDBCBridgeBean<ParetoProbabilityDistributionJDBCException>
{
	protected ParetoProbabilityDistributionJDBCException failure(String message)
	{
		return new ParetoProbabilityDistributionJDBCException(message);
	}

	public void ejbCreate(double scale, double shape) throws Exception
	{
		open(new Object[] {scale, shape});
	}

	public void ejbCreate(double scale, double shape, String serviceServiceReference, String serviceServiceReferenceURL, String serviceServiceReferenceLoginContext, String serviceServiceReferenceServiceContext, Properties serviceServiceReferenceLoginContextData, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, Properties serviceLoginContextData) throws Exception
	{
		open(new Object[] {scale, shape}, serviceServiceReference, serviceServiceReferenceURL, serviceServiceReferenceLoginContext, serviceServiceReferenceServiceContext, serviceServiceReferenceLoginContextData, service, serviceURL, serviceLoginContext, serviceServiceContext, serviceLoginContextData);
	}

	public void ejbCreate(double scale, double shape, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, Properties serviceLoginContextData) throws Exception
	{
		open(new Object[] {scale, shape}, service, serviceURL, serviceLoginContext, serviceServiceContext, serviceLoginContextData);
	}
}
