/*
 * Bridges a Weibull distribution component to a database through JDBCBridgeBean. The first three
 * ejbCreate overloads send only the shape. The other three send shape, scale and location in that
 * order, and the array's length is the only difference the base class's open sees between the two
 * families. Within each family the overloads differ only in the connection settings they forward:
 * none, one group of five, or two groups of five.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.jdbc.JDBCBridgeBean;

import java.util.Properties;

/**
 * The database bridge of the component WeibullProbabilityDistribution, as described in
 * {@link com.syvodex.ejb.jdbc.JDBCBridgeBean}.
 */
public class WeibullProbabilityDistributionJDBCBean extends JDBCBridgeBean<WeibullProbabilityDistributionJDBCException>
{
	/**
	 * Returns this component's exception, the type the generic base is parameterised on.
	 */
	protected WeibullProbabilityDistributionJDBCException failure(String message)
	{
		return new WeibullProbabilityDistributionJDBCException(message);
	}

	public void ejbCreate(double p_shape) throws Exception
	{
		// A one-element array holding only the shape; scale and location are left to the
		// component.
		open(new Object[] {p_shape});
	}

	public void ejbCreate(double p_shape, String p_driver, String p_url, String p_username, String p_password, Properties p_properties, String p_table, String p_columnKey, String p_columnName, String p_name, Properties p_valueArguments) throws Exception
	{
		// Forwards ten settings positionally as two groups of five, matching the twelve-argument
		// forms of the other beans.
		open(new Object[] {p_shape}, p_driver, p_url, p_username, p_password, p_properties, p_table, p_columnKey, p_columnName, p_name, p_valueArguments);
	}

	public void ejbCreate(double p_shape, String p_driver, String p_url, String p_username, String p_password, Properties p_properties) throws Exception
	{
		open(new Object[] {p_shape}, p_driver, p_url, p_username, p_password, p_properties);
	}

	public void ejbCreate(double p_shape, double p_scale, double p_location) throws Exception
	{
		// Three-element array in the order shape, scale, location; the distribution test's
		// create(2, 3, 1) therefore means shape 2, scale 3, location 1.
		open(new Object[] {p_shape, p_scale, p_location});
	}

	public void ejbCreate(double p_shape, double p_scale, double p_location, String p_driver, String p_url, String p_username, String p_password, Properties p_properties, String p_table, String p_columnKey, String p_columnName, String p_name, Properties p_valueArguments) throws Exception
	{
		// Forwards the same three parameters with two groups of five connection settings.
		open(new Object[] {p_shape, p_scale, p_location}, p_driver, p_url, p_username, p_password, p_properties, p_table, p_columnKey, p_columnName, p_name, p_valueArguments);
	}

	public void ejbCreate(double p_shape, double p_scale, double p_location, String p_driver, String p_url, String p_username, String p_password, Properties p_properties) throws Exception
	{
		// Forwards the same three parameters with a single group of five settings.
		open(new Object[] {p_shape, p_scale, p_location}, p_driver, p_url, p_username, p_password, p_properties);
	}
}
