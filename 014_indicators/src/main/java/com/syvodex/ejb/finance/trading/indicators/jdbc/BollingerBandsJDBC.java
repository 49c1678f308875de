/*
 * Remote EJB view whose instance method returns a BollingerBands object and whose other methods
 * take a method-name string plus SQL strings, an int[][] or Serializable arguments. Each member is
 * invoked remotely, so every one declares RemoteException and every value passed or returned must
 * be serializable.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

public interface BollingerBandsJDBC extends javax.ejb.EJBObject {

	public com.syvodex.ejb.finance.trading.indicators.BollingerBands instance()
		throws RemoteException;

	public Serializable oneSelect(
		java.lang.String method,
		java.lang.String sql)
		throws SQLException, BollingerBandsJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2)
		throws SQLException, BollingerBandsJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2,
		int[][] map)
		throws SQLException, BollingerBandsJDBCException, RemoteException;

	/**
	 * Calling with a bare null for arguments is ambiguous with the three-String overload and fails
	 * to compile.
	 */
	public void call(
		String method,
		Serializable[] arguments,
		String sql2)
		throws SQLException, BollingerBandsJDBCException, RemoteException;

	public Serializable[] call(String method, String sql)
		throws SQLException, BollingerBandsJDBCException, RemoteException;
}
