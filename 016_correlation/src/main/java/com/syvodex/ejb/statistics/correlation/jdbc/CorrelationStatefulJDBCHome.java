package com.syvodex.ejb.statistics.correlation.jdbc;

import com.syvodex.ejb.statistics.correlation.CorrelationStatefulDemoException;

import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface for the stateful correlation JDBC bean.
 */

public interface CorrelationStatefulJDBCHome extends EJBHome {

	/**
	 * Creates the bean and performs set up on the default server.
	 *
	 * @return the newly created bean
	 * @exception SQLException can be thrown if an exception
	 *            during the execution has occurred
	 * @exception CreateException can be thrown if the bean could not be created
	 */

	public CorrelationStatefulJDBC create() throws SQLException, CreateException, RemoteException, CorrelationStatefulDemoException;

	/**
	 * Creates the bean and performs set up on two servers one 
	 * may have a null value.
	 *
	 * @return the newly created bean
	 * @exception SQLException can be thrown if an exception
	 *            during the execution has occurred
	 * @exception CreateException can be thrown if the bean could not be created
	 */

	public CorrelationStatefulJDBC create(String primALIASJdbcDriver, String primaryALIASJdbcUrl, String primaryALIASJdbcUser, String primaryALIASJdbcPassword, java.util.Properties primaryJdbcProperties,
									      String secondaryALIASJdbcDriver, String secondaryALIASJdbcUrl, String secondaryALIASJdbcUser, String secondaryALIASJdbcPassword, java.util.Properties secondaryJdbcProperties)
	throws SQLException, CreateException, RemoteException, CorrelationStatefulDemoException;
	
	/**
	 * Creates the bean and performs set up on one server.
	 *
	 * @return the newly created bean
	 * @exception SQLException can be thrown if an exception
	 *            during the execution has occurred
	 * @exception CreateException can be thrown if the bean could not be created
	 */

	public CorrelationStatefulJDBC create(String primALIASJdbcDriver, String primaryALIASJdbcUrl, String primaryALIASJdbcUser, String primaryALIASJdbcPassword, java.util.Properties primaryJdbcProperties)
	throws SQLException, CreateException, RemoteException, CorrelationStatefulDemoException;

	/**
	 * Creates the bean and performs set up on the default database and initializes
	 * the dynamic data.
	 *
	 * @return the newly created bean
	 * @exception SQLException can be thrown if an exception
	 *            during the execution has occurred
	 * @exception CreateException can be thrown if the bean could not be created
	 */

	public CorrelationStatefulJDBC create(double[] initialX, double[] initialY) throws SQLException, CreateException, RemoteException, CorrelationStatefulDemoException;

	/**
	 * Creates the bean and performs set up on two servers one 
	 * may have a null value.
	 *
	 * @return the newly created bean
	 * @exception SQLException can be thrown if an exception
	 *            during the execution has occurred
	 * @exception CreateException can be thrown if the bean could not be created
	 */

	public CorrelationStatefulJDBC create(double[] initialX, double[] initialY, String primALIASJdbcDriver, String primaryALIASJdbcUrl, String primaryALIASJdbcUser, String primaryALIASJdbcPassword, java.util.Properties primaryJdbcProperties,
									      String secondaryALIASJdbcDriver, String secondaryALIASJdbcUrl, String secondaryALIASJdbcUser, String secondaryALIASJdbcPassword, java.util.Properties secondaryJdbcProperties)
	throws SQLException, CreateException, RemoteException, CorrelationStatefulDemoException;
	
	/**
	 * Creates the bean and performs set up on one server.
	 *
	 * @return the newly created bean
	 * @exception SQLException can be thrown if an exception
	 *            during the execution has occurred
	 * @exception CreateException can be thrown if the bean could not be created
	 */

	public CorrelationStatefulJDBC create(double[] initialX, double[] initialY, String primALIASJdbcDriver, String primaryALIASJdbcUrl, String primaryALIASJdbcUser, String primaryALIASJdbcPassword, java.util.Properties primaryJdbcProperties)
	throws SQLException, CreateException, RemoteException, CorrelationStatefulDemoException;
}
