package com.syvodex.ejb.statistics.correlation.jdbc;

import com.syvodex.ejb.statistics.correlation.Correlation;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the session bean implementing the data store dependent
 * component of the transactional interface to the "statistics" domain component "correlation".
 */

public interface CorrelationJDBC extends EJBObject {
	
	/**
	 * Returns an instance (copy by value) of the bean.
	 *
	 * @return the instance
	 * @exception RemoteException can be thrown during the invocation
	 */

	public Correlation instance() throws RemoteException;
	
	/**
	 * Closes the bean.
	 *
	 * @exception RemoteException can be thrown during the invocation
	 */

	public void close() throws RemoteException;
	
	/** 
	 * Executes a select statement returning one value.
	 */

	public Serializable oneSelect(String sql, String columnName) throws SQLException, CorrelationJDBCException, RemoteException;
	
	/** 
	 * Executes a select statement not returning any value.
	 */

	public void oneSelect(String sql, String parameter, String columnName) throws SQLException, CorrelationJDBCException, RemoteException;

	/** 
	 * Executes a stored function.
	 */

	public void call(String sql, String returnParameterName, String connectionsTableName) throws SQLException, CorrelationJDBCException, RemoteException;

	/** 
	 * Executes a stored function.
	 */

	public void call(String sql, String returnParameterName, String connectionsTableName, int[][] clientConnectionsTable) throws SQLException, CorrelationJDBCException, RemoteException;

	/** 
	 * Executes a stored procedure.
	 */

	public void call(String sql, Serializable[] parameterValues, String returnParameterName) throws SQLException, CorrelationJDBCException, RemoteException;
	
	/** 
	 * Executes a stored procedure.
	 */

	public Serializable[] call(String sql, String connectionsTableName) throws SQLException, CorrelationJDBCException, RemoteException;
}
