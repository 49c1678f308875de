/*
 * Remote home interface for creating the discrete approximation JDBC bean. Its create overloads
 * combine optional groups: int values with int weights, a main database connection (driver name,
 * URL, user, password, properties) and a log connection described the same way. Under the EJB
 * contract, each overload must match an ejbCreate with identical parameters in the bean class. All
 * overloads declare SQLException, CreateException, RemoteException and the demo exception.
 * ProbabilityDistributionApproximationException appears only on the forms that take values and
 * weights.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.DiscreteProbabilityDistributionApproximationDemoException;
import com.syvodex.ejb.statistics.pdistributions.ProbabilityDistributionApproximationException;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DiscreteProbabilityDistributionApproximationJDBCHome extends EJBHome {
	/**
	 * Default {@link DiscreteProbabilityDistributionApproximationJDBC} creation.
	 *
	 * @return DiscreteProbabilityDistributionApproximationJDBC
	 * @throws SQLException
	 * @throws CreateException
	 */
	public DiscreteProbabilityDistributionApproximationJDBC create ()
		throws 
			SQLException, 
			CreateException, 
			RemoteException, 
			DiscreteProbabilityDistributionApproximationDemoException;

	/**
	 * Full {@link DiscreteProbabilityDistributionApproximationJDBC} creation.
	 */
	public DiscreteProbabilityDistributionApproximationJDBC create (
		int[] values, 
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
		DiscreteProbabilityDistributionApproximationDemoException;

	/**
	 * Values, weights and the main connection, without the log connection of the full form.
	 */
	public DiscreteProbabilityDistributionApproximationJDBC create (
		int[] values, 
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
		DiscreteProbabilityDistributionApproximationDemoException;
	
	/**
	 * Connection-only form; with no values or weights, it does not declare
	 * ProbabilityDistributionApproximationException.
	 */
	public DiscreteProbabilityDistributionApproximationJDBC create (
		String driverName, 
		String url,
		String userName, 
		String password, 
		Properties properties
	) throws
		SQLException, 
		CreateException, 
		RemoteException, 
		DiscreteProbabilityDistributionApproximationDemoException;
	
	/**
	 * Main and log connections but no data, so ProbabilityDistributionApproximationException is
	 * not declared.
	 */
	public DiscreteProbabilityDistributionApproximationJDBC create (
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
		DiscreteProbabilityDistributionApproximationDemoException;

	/**
	 * Data-only form: no connection settings are passed, yet SQLException is still declared.
	 */
	public DiscreteProbabilityDistributionApproximationJDBC create (
		int[] values, 
		int[] weights
	) throws
		SQLException,
		ProbabilityDistributionApproximationException, 
		CreateException, 
		RemoteException, 
		DiscreteProbabilityDistributionApproximationDemoException;
}
