/*
 * Bridges a uniform distribution component to a database through JDBCBridgeBean. Each ejbCreate
 * passes the lower and upper bounds, in that order, to one of the base class's open overloads. The
 * overloads differ only in whether they forward no connection settings, one group of five, or two
 * groups of five.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

import java.util.Properties;

/**
 * The database bridge of the component UniformProbabilityDistribution, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class UniformProbabilityDistributionJDBCBean extends JDBCBridgeBean<UniformProbabilityDistributionJDBCException>
{
	/**
	 * Supplies the exception type the generic base reports failures with.
	 */
	protected UniformProbabilityDistributionJDBCException failure(String message)
	{
		return new UniformProbabilityDistributionJDBCException(message);
	}

	public void ejbCreate(double p_lower, double p_upper) throws Exception
	{
		// The bounds are passed unchanged and in order, with no check here that p_lower is below
		// p_upper.
		open(new Object[] {p_lower, p_upper});
	}

	public void ejbCreate(double p_lower, double p_upper, String p_driver, String p_url, String p_username, String p_password, Properties p_properties, String p_table, String p_columnKey, String p_columnName, String p_name, Properties p_valueArguments) throws Exception
	{
		// All ten settings are forwarded positionally to the same open overload the other beans
		// use for two groups of five, whatever their names.
		open(new Object[] {p_lower, p_upper}, p_driver, p_url, p_username, p_password, p_properties, p_table, p_columnKey, p_columnName, p_name, p_valueArguments);
	}

	public void ejbCreate(double p_lower, double p_upper, String p_driver, String p_url, String p_username, String p_password, Properties p_properties) throws Exception
	{
		open(new Object[] {p_lower, p_upper}, p_driver, p_url, p_username, p_password, p_properties);
	}
}
