package com.syvodex.ejb.statistics.correlation.jdbc;

import com.syvodex.ejb.statistics.correlation.CorrelationStateful;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the session bean implementing the a data store dependent
 * component of the transactional interface to the "statistics" domain component "correlation".
 */

public interface CorrelationStatefulJDBC extends EJBObject {
	
	/**
	 * Returns an instance (copy by value) of the bean.
	 *
	 * @return the instance
	 * @exception RemoteException can be thrown during the invocation
	 */

	public CorrelationStateful instance() throws RemoteException;	
	
	/**
	 * Closes the bean.
	 *
	 * @exception RemoteException can be thrown during the invocation
	 */

	public void close() throws RemoteException;
	
	/** 
	 * Executes a select statement returning one value.
	 */

	public Serializable oneSelect(String method, String sql) throws SQLException, CorrelationStatefulJDBCException, RemoteException;
	
	/** 
	 * Executes a select statement not returning any value.
	 */

	public void oneSelect(String method, String sql, String sql2) throws SQLException, CorrelationStatefulJDBCException, RemoteException;
	
	/** 
	 * Executes a stored procedure.
	 */

	public void call(String method, String sql, String sql2) throws SQLException, CorrelationStatefulJDBCException, RemoteException;

	/** 
	 * Executes a stored procedure.
	 */

	public void call(String method, String sql, String sql2, int[][] map) throws SQLException, CorrelationStatefulJDBCException, RemoteException;
	
	/** 
	 * Executes a stored procedure.
	 */

	public void call(String method, Serializable[] arguments, String sql2) throws SQLException, CorrelationStatefulJDBCException, RemoteException;
	
	/** 
	 * Executes a stored procedure.
	 */

	public Serializable[] call(String method, String sql) throws SQLException, CorrelationStatefulJDBCException, RemoteException;
}
