/*
 * Remote EJB contract that returns a Filters object and declares calls combining a method-name
 * string with SQL text, an int[][] or a Serializable array. Every method declares RemoteException,
 * since each crosses the RMI boundary where arguments and results are serialized.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

public interface FiltersJDBC extends javax.ejb.EJBObject {

	/**
	 * The returned Filters object crosses the RMI boundary, so its type must be serializable or
	 * itself remote.
	 */
	public com.syvodex.ejb.finance.trading.indicators.Filters instance()
		throws RemoteException;

	/**
	 * Returns a single Serializable result, whereas call(String, String) returns an array.
	 */
	public Serializable oneSelect(
		java.lang.String method,
		java.lang.String sql)
		throws SQLException, FiltersJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2)
		throws SQLException, FiltersJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2,
		int[][] map)
		throws SQLException, FiltersJDBCException, RemoteException;

	/**
	 * A null arguments array cannot compile here, since it also matches call(String, String, String).
	 */
	public void call(
		String method,
		Serializable[] arguments,
		String sql2)
		throws SQLException, FiltersJDBCException, RemoteException;

	public Serializable[] call(String method, String sql)
		throws SQLException, FiltersJDBCException, RemoteException;
}
