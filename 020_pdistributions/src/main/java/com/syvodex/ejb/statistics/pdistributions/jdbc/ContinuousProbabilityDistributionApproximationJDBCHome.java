/*
 * Remote home interface used to create the continuous approximation JDBC bean. Its create
 * overloads mix three optional groups: double cutPoints with int weights, a main database
 * connection (driver name, URL, user, password, properties) and a separate log connection given
 * the same way. Under the EJB contract, each overload needs an ejbCreate with the same parameter
 * list in the bean class. Every overload declares SQLException, CreateException, RemoteException
 * and the demo exception. Only the forms that take cutPoints and weights also declare
 * ProbabilityDistributionApproximationException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.ContinuousProbabilityDistributionApproximationDemoException;
import com.syvodex.ejb.statistics.pdistributions.ProbabilityDistributionApproximationException;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ContinuousProbabilityDistributionApproximationJDBCHome extends EJBHome {
	/**
	 * Default {@link ContinuousProbabilityDistributionApproximationJDBC} creation.
	 *
	 * @return ContinuousProbabilityDistributionApproximationJDBC
	 * @throws SQLException
	 * @throws CreateException
	 */
	public ContinuousProbabilityDistributionApproximationJDBC create ()
		throws 
			SQLException, 
			CreateException, 
			RemoteException, 
			ContinuousProbabilityDistributionApproximationDemoException;

	/**
	 * Full {@link ContinuousProbabilityDistributionApproximationJDBC} creation.
	 */
	public ContinuousProbabilityDistributionApproximationJDBC create (
		double[] cutPoints, 
		int[] weights, 
		String driverName, 
		String url,
		String userName, 
		String password, 
		Properties properties,
		String logDriverName,
		String logUrl,
		String logUserName,
		String logPassword,
		Properties logProperties
	) throws
		SQLException, 
		ProbabilityDistributionApproximationException,
		CreateException, 
		RemoteException, 
		ContinuousProbabilityDistributionApproximationDemoException;

	/**
	 * Data plus main connection only; the log connection fields of the full form are left out.
	 */
	public ContinuousProbabilityDistributionApproximationJDBC create (
		double[] cutPoints, 
		int[] weights, 
		String driverName, 
		String url,
		String userName, 
		String password, 
		Properties properties
	) throws
		SQLException, 
		ProbabilityDistributionApproximationException,
		CreateException, 
		RemoteException, 
		ContinuousProbabilityDistributionApproximationDemoException;
	
	/**
	 * Connection-only form: without cutPoints and weights, it does not declare
	 * ProbabilityDistributionApproximationException.
	 */
	public ContinuousProbabilityDistributionApproximationJDBC create (
		String driverName, 
		String url,
		String userName, 
		String password, 
		Properties properties
	) throws
		SQLException, 
		CreateException, 
		RemoteException, 
		ContinuousProbabilityDistributionApproximationDemoException;
	
	/**
	 * Both connections but no data, so ProbabilityDistributionApproximationException is again
	 * absent from its throws clause.
	 */
	public ContinuousProbabilityDistributionApproximationJDBC create (
		String driverName, 
		String url,
		String userName, 
		String password, 
		Properties properties,
		String logDriverName,
		String logUrl,
		String logUserName,
		String logPassword,
		Properties logProperties
	) throws
		SQLException, 
		CreateException, 
		RemoteException, 
		ContinuousProbabilityDistributionApproximationDemoException;

	/**
	 * Data-only form: it passes no connection settings, but still declares SQLException, as every
	 * overload here does.
	 */
	public ContinuousProbabilityDistributionApproximationJDBC create (
		double[] cutPoints, 
		int[] weights
	) throws
		SQLException,
		ProbabilityDistributionApproximationException, 
		CreateException, 
		RemoteException, 
		ContinuousProbabilityDistributionApproximationDemoException;
}
