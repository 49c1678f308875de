/*
 * Remote EJB interface that returns an Oscillators object and declares calls taking a method-name
 * string with SQL text, an int[][] or a Serializable array. Results are one Serializable or an
 * array of them, and every member declares RemoteException since each call is remote.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

public interface OscillatorsJDBC extends javax.ejb.EJBObject {

	public com.syvodex.ejb.finance.trading.indicators.Oscillators instance()
		throws RemoteException;

	public Serializable oneSelect(
		java.lang.String method,
		java.lang.String sql)
		throws SQLException, OscillatorsJDBCException, RemoteException;

	/**
	 * Returns nothing, so failure shows only through SQLException, OscillatorsJDBCException or
	 * RemoteException.
	 */
	public void call(
		String method,
		String sql,
		String sql2)
		throws SQLException, OscillatorsJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2,
		int[][] map)
		throws SQLException, OscillatorsJDBCException, RemoteException;

	/**
	 * A null arguments array is ambiguous with call(String, String, String) and will not compile.
	 */
	public void call(
		String method,
		Serializable[] arguments,
		String sql2)
		throws SQLException, OscillatorsJDBCException, RemoteException;

	public Serializable[] call(String method, String sql)
		throws SQLException, OscillatorsJDBCException, RemoteException;
}
