/*
 * Bridges a Pareto distribution component to a database through JDBCBridgeBean. Each ejbCreate
 * takes scale before shape but swaps them into the array, because the component takes the shape
 * first. All three overloads keep that swapped order and differ only in the connection settings
 * they forward.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

import java.util.Properties;

/**
 * The database bridge of the component ParetoProbabilityDistribution, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}. Its component takes the shape (a) before the scale (b).
 */
public class ParetoProbabilityDistributionJDBCBean extends JDBCBridgeBean<ParetoProbabilityDistributionJDBCException>
{
	/**
	 * Supplies the exception type of this component for failures reported by the base.
	 */
	protected ParetoProbabilityDistributionJDBCException failure(String message)
	{
		return new ParetoProbabilityDistributionJDBCException(message);
	}

	public void ejbCreate(double scale, double shape) throws Exception
	{
		// Swaps the arguments: ejbCreate(2, 3) opens the component with {3.0, 2.0}, so shape is 3
		// and scale is 2. With those values the probability up to 4 is 1 - (2/4)^3 = 0.875, the
		// figure the distribution test expects.
		open(new Object[] {shape, scale});
	}

	public void ejbCreate(double scale, double shape, String serviceServiceReference, String serviceServiceReferenceURL, String serviceServiceReferenceLoginContext, String serviceServiceReferenceServiceContext, Properties serviceServiceReferenceLoginContextData, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, Properties serviceLoginContextData) throws Exception
	{
		// Keeps the same swapped order as the plain form, so only the connection settings differ
		// between the overloads.
		open(new Object[] {shape, scale}, serviceServiceReference, serviceServiceReferenceURL, serviceServiceReferenceLoginContext, serviceServiceReferenceServiceContext, serviceServiceReferenceLoginContextData, service, serviceURL, serviceLoginContext, serviceServiceContext, serviceLoginContextData);
	}

	public void ejbCreate(double scale, double shape, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, Properties serviceLoginContextData) throws Exception
	{
		open(new Object[] {shape, scale}, service, serviceURL, serviceLoginContext, serviceServiceContext, serviceLoginContextData);
	}
}
