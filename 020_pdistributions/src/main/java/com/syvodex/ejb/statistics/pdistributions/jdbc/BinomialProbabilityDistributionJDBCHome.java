/*
 * Remote home interface that a client looks up to create the binomial JDBC bean. Its create
 * overloads combine three optional groups: the trials and probability of the distribution, a main
 * database connection (driver name, URL, user, password, properties) and a second log connection
 * given the same way. Under the EJB contract, each overload pairs with an ejbCreate of the same
 * parameters in the bean class. Every overload declares SQLException, CreateException,
 * RemoteException and the demo exception. Only the forms that take trials and probability add
 * BinomialProbabilityDistributionException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.BinomialProbabilityDistributionDemoException;
import com.syvodex.ejb.statistics.pdistributions.BinomialProbabilityDistributionException;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface BinomialProbabilityDistributionJDBCHome extends EJBHome {
	/**
	 * Default {@link BinomialProbabilityDistributionJDBC} creation.
	 *
	 * @return BinomialProbabilityDistributionJDBC
	 * @throws SQLException
	 * @throws CreateException
	 */
	public BinomialProbabilityDistributionJDBC create ()
		throws SQLException, CreateException, RemoteException, BinomialProbabilityDistributionDemoException;

	/**
	 * Full {@link BinomialProbabilityDistributionJDBC} creation.
	 *
	 * @return BinomialProbabilityDistributionJDBC
	 * @throws BinomialProbabilityDistributionDemoException
	 */
	public BinomialProbabilityDistributionJDBC create (
		int trials, double probability,
		String driverName, String url, String userName, String password, Properties properties,
		String logDriverName, String logUrl, String logUserName, String logPassword, Properties logProperties
	) throws
		SQLException, BinomialProbabilityDistributionException, CreateException, RemoteException,
		BinomialProbabilityDistributionDemoException;


	/**
	 * Connection-only form: it takes no distribution parameters, so it does not declare
	 * BinomialProbabilityDistributionException.
	 */
	public BinomialProbabilityDistributionJDBC create (
		String driverName, String url, String userName, String password, Properties properties
	) throws
		SQLException, CreateException, RemoteException, BinomialProbabilityDistributionDemoException;

	public BinomialProbabilityDistributionJDBC create (
		String driverName, String url, String userName, String password, Properties properties,
		String logDriverName, String logUrl, String logUserName, String logPassword, Properties logProperties
	) throws
		SQLException, CreateException, RemoteException, BinomialProbabilityDistributionDemoException;

	/**
	 * Distribution-only form: no connection settings are passed, yet it still declares
	 * SQLException, as every other overload does.
	 */
	public BinomialProbabilityDistributionJDBC create (int trials, double probability)
		throws
			SQLException, BinomialProbabilityDistributionException, CreateException, RemoteException,
			BinomialProbabilityDistributionDemoException;

	public BinomialProbabilityDistributionJDBC create (
		int trials, double probability,
		String driverName, String url, String userName, String password, Properties properties
	) throws
		SQLException, BinomialProbabilityDistributionException, CreateException, RemoteException,
		BinomialProbabilityDistributionDemoException;
}
