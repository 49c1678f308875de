/*
 * Remote home interface for creating the hypergeometric JDBC bean. Its create overloads combine
 * three optional groups: populationSize, successStates and sampleSize; a main database connection
 * (driver name, URL, user, password, properties); and a log connection given the same way. Under
 * the EJB contract, each overload needs an ejbCreate with the same parameters in the bean class.
 * All overloads declare SQLException, CreateException, RemoteException and the demo exception.
 * Only the forms that take the three sizes add HyperGeometricProbabilityDistributionException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.HyperGeometricProbabilityDistributionDemoException;
import com.syvodex.ejb.statistics.pdistributions.HyperGeometricProbabilityDistributionException;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface HyperGeometricProbabilityDistributionJDBCHome extends EJBHome {
	/**
	 * Default {@link HyperGeometricProbabilityDistributionJDBC} creation.
	 *
	 * @return HyperGeometricProbabilityDistributionJDBC
	 * @throws SQLException
	 * @throws CreateException
	 */
	public HyperGeometricProbabilityDistributionJDBC create ()
		throws SQLException, CreateException, RemoteException, HyperGeometricProbabilityDistributionDemoException;

	/**
	 * Full {@link HyperGeometricProbabilityDistributionJDBC} creation.
	 *
	 * @return HyperGeometricProbabilityDistributionJDBC
	 * @throws HyperGeometricProbabilityDistributionDemoException
	 */
	public HyperGeometricProbabilityDistributionJDBC create (
		int populationSize, int successStates, int sampleSize,
		String driverName, String url, String userName, String password, Properties properties,
		String logDriverName, String logUrl, String logUserName, String logPassword, Properties logProperties
	) throws
		SQLException, HyperGeometricProbabilityDistributionException, CreateException,
		RemoteException, HyperGeometricProbabilityDistributionDemoException;

	/**
	 * Connection-only form: without the three sizes, it does not declare
	 * HyperGeometricProbabilityDistributionException.
	 */
	public HyperGeometricProbabilityDistributionJDBC create (
		String driverName, String url, String userName, String password, Properties properties
	) throws
		SQLException, CreateException, RemoteException, HyperGeometricProbabilityDistributionDemoException;

	public HyperGeometricProbabilityDistributionJDBC create (
		String driverName, String url, String userName, String password, Properties properties,
		String logDriverName, String logUrl, String logUserName, String logPassword, Properties logProperties
	) throws
		SQLException, CreateException, RemoteException, HyperGeometricProbabilityDistributionDemoException;

	/**
	 * Sizes-only form: no connection settings are passed, yet it still declares SQLException.
	 */
	public HyperGeometricProbabilityDistributionJDBC create (int populationSize, int successStates, int sampleSize)
		throws SQLException, HyperGeometricProbabilityDistributionException,
		CreateException, RemoteException, HyperGeometricProbabilityDistributionDemoException;

	/**
	 * Sizes plus main connection, without the log connection of the full form.
	 */
	public HyperGeometricProbabilityDistributionJDBC create (
		int populationSize, int successStates, int sampleSize,
		String driverName, String url, String userName, String password, Properties properties
	) throws
		SQLException, HyperGeometricProbabilityDistributionException, CreateException,
		RemoteException, HyperGeometricProbabilityDistributionDemoException;
}
