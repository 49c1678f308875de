/*
 * Bridges the normal approximation of the binomial to a database through JDBCBridgeBean. The
 * trials count and the success probability are passed in that order, unchanged, to one of the base
 * class's open overloads. Each ejbCreate overload differs only in how many connection settings it
 * forwards: none, one group of five, or two groups of five.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

import java.util.Properties;

/**
 * The database bridge of the component NormalApproximationOfTheBinomialDistribution, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class NormalApproximationOfTheBinomialDistributionJDBCBean extends JDBCBridgeBean<NormalApproximationOfTheBinomialDistributionJDBCException>
{
	/**
	 * Supplies the exception type the generic base is parameterised on, so failures carry this
	 * component's type.
	 */
	protected NormalApproximationOfTheBinomialDistributionJDBCException failure(String message)
	{
		return new NormalApproximationOfTheBinomialDistributionJDBCException(message);
	}

	public void ejbCreate(int trials, double probability) throws Exception
	{
		// The int trials value is boxed to an Integer and the probability to a Double, so the
		// argument array keeps their distinct types.
		open(new Object[] {trials, probability});
	}

	public void ejbCreate(int trials, double probability, String serviceServiceReference, String serviceServiceReferenceURL, String serviceServiceReferenceLoginContext, String serviceServiceReferenceServiceContext, Properties serviceServiceReferenceLoginContextData, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, Properties serviceLoginContextData) throws Exception
	{
		// Forwards two groups of five settings, each ending in its Properties, in the order
		// received; the distributions' JDBC test passes the source database first and the result
		// database second.
		open(new Object[] {trials, probability}, serviceServiceReference, serviceServiceReferenceURL, serviceServiceReferenceLoginContext, serviceServiceReferenceServiceContext, serviceServiceReferenceLoginContextData, service, serviceURL, serviceLoginContext, serviceServiceContext, serviceLoginContextData);
	}

	public void ejbCreate(int trials, double probability, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, Properties serviceLoginContextData) throws Exception
	{
		open(new Object[] {trials, probability}, service, serviceURL, serviceLoginContext, serviceServiceContext, serviceLoginContextData);
	}
}
