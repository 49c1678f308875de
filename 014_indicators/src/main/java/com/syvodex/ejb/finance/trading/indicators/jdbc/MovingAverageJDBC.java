/*
 * Remote EJB contract returning a MovingAverage object and declaring calls that pair a method-name
 * string with SQL strings, an int[][] or Serializable arguments. Every method is a remote call
 * declaring RemoteException, so all arguments and results must be serializable and are passed by
 * value.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

public interface MovingAverageJDBC extends javax.ejb.EJBObject {

	/**
	 * RMI returns this object by value, so its type must be serializable or remote.
	 */
	public com.syvodex.ejb.finance.trading.indicators.MovingAverage instance()
		throws RemoteException;

	/**
	 * Gives back one Serializable value, unlike call(String, String), which returns an array.
	 */
	public Serializable oneSelect(
		java.lang.String method,
		java.lang.String sql)
		throws SQLException, MovingAverageJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2)
		throws SQLException, MovingAverageJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2,
		int[][] map)
		throws SQLException, MovingAverageJDBCException, RemoteException;

	/**
	 * A bare null for arguments is ambiguous here, because it also matches the three-String call.
	 */
	public void call(
		String method,
		Serializable[] arguments,
		String sql2)
		throws SQLException, MovingAverageJDBCException, RemoteException;

	public Serializable[] call(String method, String sql)
		throws SQLException, MovingAverageJDBCException, RemoteException;
}
