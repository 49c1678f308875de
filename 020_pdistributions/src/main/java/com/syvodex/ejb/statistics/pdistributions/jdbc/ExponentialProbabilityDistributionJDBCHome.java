/*
 * Remote home interface that creates the exponential JDBC bean. Its create overloads combine an
 * optional rate, an optional main database connection (driver name, URL, user, password,
 * properties) and an optional log connection given the same way. Under the EJB contract, each
 * overload pairs with an ejbCreate of matching parameters in the bean class. Every overload
 * declares SQLException, CreateException, RemoteException and the demo exception. Only the forms
 * that take a rate add ExponentialProbabilityDistributionException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.ExponentialProbabilityDistributionDemoException;
import com.syvodex.ejb.statistics.pdistributions.ExponentialProbabilityDistributionException;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ExponentialProbabilityDistributionJDBCHome extends EJBHome {
	/**
	 * Default {@link ExponentialProbabilityDistributionJDBC} creation.
	 *
	 * @return ExponentialProbabilityDistributionJDBC
	 * @throws SQLException
	 * @throws CreateException
	 */
	public ExponentialProbabilityDistributionJDBC create ()
		throws SQLException, CreateException, RemoteException, ExponentialProbabilityDistributionDemoException;

	/**
	 * Full {@link ExponentialProbabilityDistributionJDBC} creation.
	 *
	 * @return ExponentialProbabilityDistributionJDBC
	 * @throws ExponentialProbabilityDistributionDemoException
	 */
	public ExponentialProbabilityDistributionJDBC create (
		double rate,
		String driverName, String url, String userName, String password, Properties properties,
		String logDriverName, String logUrl, String logUserName, String logPassword, Properties logProperties
	) throws
		SQLException, ExponentialProbabilityDistributionException, CreateException,
		RemoteException, ExponentialProbabilityDistributionDemoException;

	/**
	 * Connection-only form: with no rate, it does not declare
	 * ExponentialProbabilityDistributionException.
	 */
	public ExponentialProbabilityDistributionJDBC create (
		String driverName, String url, String userName, String password, Properties properties
	) throws
		SQLException, CreateException, RemoteException, ExponentialProbabilityDistributionDemoException;

	public ExponentialProbabilityDistributionJDBC create (
		String driverName, String url, String userName, String password, Properties properties,
		String logDriverName, String logUrl, String logUserName, String logPassword, Properties logProperties
	) throws
		SQLException, CreateException, RemoteException, ExponentialProbabilityDistributionDemoException;

	/**
	 * Rate-only form: no connection settings are given, but SQLException is still declared, as on
	 * every overload.
	 */
	public ExponentialProbabilityDistributionJDBC create (double rate)
		throws
			SQLException, ExponentialProbabilityDistributionException,
			CreateException, RemoteException, ExponentialProbabilityDistributionDemoException;

	/**
	 * Rate plus main connection, leaving out the log connection of the full form.
	 */
	public ExponentialProbabilityDistributionJDBC create (
		double rate,
		String driverName, String url, String userName, String password, Properties properties
	) throws
		SQLException, ExponentialProbabilityDistributionException, CreateException,
		RemoteException, ExponentialProbabilityDistributionDemoException;
}
