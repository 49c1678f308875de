/*
 * Remote EJB interface for a bean that hands back an Aroon object and accepts a method-name string
 * with SQL text, an int[][] or a Serializable[]. Every member is a remote call, so arguments and
 * results cross by value and each declares RemoteException alongside its own checked exceptions.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

public interface AroonJDBC extends javax.ejb.EJBObject {

	public com.syvodex.ejb.finance.trading.indicators.Aroon instance()
		throws RemoteException;

	public Serializable oneSelect(
		java.lang.String method,
		java.lang.String sql)
		throws SQLException, AroonJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2)
		throws SQLException, AroonJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2,
		int[][] map)
		throws SQLException, AroonJDBCException, RemoteException;

	/**
	 * Calling with null as arguments will not compile, since it also matches the three-String call.
	 */
	public void call(
		String method,
		Serializable[] arguments,
		String sql2)
		throws SQLException, AroonJDBCException, RemoteException;

	/**
	 * Of the call overloads, only this one returns data, as an array of Serializable values; the
	 * others are void and report failure only through their exceptions.
	 */
	public Serializable[] call(String method, String sql)
		throws SQLException, AroonJDBCException, RemoteException;
}
