/*
 * Remote home interface that creates the log-normal JDBC bean. Its create overloads combine an
 * optional mean and standardDeviation, an optional main database connection (driver name, URL,
 * user, password, properties) and an optional log connection given the same way. Under the EJB
 * contract, each overload pairs with an ejbCreate of the same parameters in the bean class. Every
 * overload declares SQLException, CreateException, RemoteException and the demo exception. The
 * forms that take mean and standardDeviation add NormalProbabilityDistributionException rather
 * than a log-normal one.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.LogNormalProbabilityDistributionDemoException;
import com.syvodex.ejb.statistics.pdistributions.NormalProbabilityDistributionException;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface LogNormalProbabilityDistributionJDBCHome extends EJBHome {
	/**
	 * Default {@link LogNormalProbabilityDistributionJDBC} creation.
	 *
	 * @return LogNormalProbabilityDistributionJDBC
	 * @throws SQLException
	 * @throws CreateException
	 */
	public LogNormalProbabilityDistributionJDBC create ()
		throws SQLException, CreateException, RemoteException, LogNormalProbabilityDistributionDemoException;

	/**
	 * Full {@link LogNormalProbabilityDistributionJDBC} creation.
	 *
	 * @throws LogNormalProbabilityDistributionDemoException
	 * @throws NormalProbabilityDistributionException
	 */
	public LogNormalProbabilityDistributionJDBC create (
		double mean, double standardDeviation,
		String driverName, String url, String userName, String password, Properties properties,
		String logDriverName, String logUrl, String logUserName, String logPassword, Properties logProperties
	) throws
		SQLException, NormalProbabilityDistributionException, CreateException,
		RemoteException, LogNormalProbabilityDistributionDemoException;

	/**
	 * Connection-only form: with no mean or standardDeviation, it does not declare
	 * NormalProbabilityDistributionException.
	 */
	public LogNormalProbabilityDistributionJDBC create (
		String driverName, String url, String userName, String password, Properties properties
	) throws
		SQLException, CreateException, RemoteException, LogNormalProbabilityDistributionDemoException;

	public LogNormalProbabilityDistributionJDBC create (
		String driverName, String url, String userName, String password, Properties properties,
		String logDriverName, String logUrl, String logUserName, String logPassword, Properties logProperties
	) throws
		SQLException, CreateException, RemoteException, LogNormalProbabilityDistributionDemoException;

	/**
	 * Parameters-only form: no connection settings are passed, yet SQLException is still declared.
	 */
	public LogNormalProbabilityDistributionJDBC create (double mean, double standardDeviation)
		throws SQLException, NormalProbabilityDistributionException,
		CreateException, RemoteException, LogNormalProbabilityDistributionDemoException;

	/**
	 * Mean, standardDeviation and the main connection, leaving out the log connection of the full
	 * form.
	 */
	public LogNormalProbabilityDistributionJDBC create (
		double mean, double standardDeviation,
		String driverName, String url, String userName, String password, Properties properties
	) throws
		SQLException, NormalProbabilityDistributionException, CreateException,
		RemoteException, LogNormalProbabilityDistributionDemoException;
}
