/*
 * Remote EJB view returning a Stochastics object and declaring calls that combine a method-name
 * string with SQL strings, an int[][] map or Serializable arguments. Every method declares
 * RemoteException because it is invoked across RMI, where all arguments and results are serialized
 * and passed by value.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

public interface StochasticsJDBC extends javax.ejb.EJBObject {

	public com.syvodex.ejb.finance.trading.indicators.Stochastics instance()
		throws RemoteException;

	public Serializable oneSelect(
		java.lang.String method,
		java.lang.String sql)
		throws SQLException, StochasticsJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2)
		throws SQLException, StochasticsJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2,
		int[][] map)
		throws SQLException, StochasticsJDBCException, RemoteException;

	/**
	 * A literal null for arguments matches both this and the three-String overload, so it will not
	 * compile.
	 */
	public void call(
		String method,
		Serializable[] arguments,
		String sql2)
		throws SQLException, StochasticsJDBCException, RemoteException;

	/**
	 * The one call overload with a result, returned as an array of Serializable values; the other
	 * call overloads are void and report failure only by exception.
	 */
	public Serializable[] call(String method, String sql)
		throws SQLException, StochasticsJDBCException, RemoteException;
}
