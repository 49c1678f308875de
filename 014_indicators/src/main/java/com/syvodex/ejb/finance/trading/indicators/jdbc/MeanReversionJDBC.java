/*
 * Remote EJB view that returns a MeanReversion object and declares calls joining a method-name
 * string with SQL text, an int[][] or an array of Serializable arguments. Results come back as one
 * Serializable or an array of them, and every method declares RemoteException because it is
 * invoked remotely.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

public interface MeanReversionJDBC extends javax.ejb.EJBObject {

	public com.syvodex.ejb.finance.trading.indicators.MeanReversion instance()
		throws RemoteException;

	public Serializable oneSelect(
		java.lang.String method,
		java.lang.String sql)
		throws SQLException, MeanReversionJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2)
		throws SQLException, MeanReversionJDBCException, RemoteException;

	/**
	 * The int[][] is serialized for the remote call, so under EJB remote semantics changes the
	 * bean makes to it are not seen by the caller.
	 */
	public void call(
		String method,
		String sql,
		String sql2,
		int[][] map)
		throws SQLException, MeanReversionJDBCException, RemoteException;

	/**
	 * Passing a literal null as arguments is ambiguous with the three-String overload and fails to
	 * compile.
	 */
	public void call(
		String method,
		Serializable[] arguments,
		String sql2)
		throws SQLException, MeanReversionJDBCException, RemoteException;

	public Serializable[] call(String method, String sql)
		throws SQLException, MeanReversionJDBCException, RemoteException;
}
