/*
 * Remote EJB interface giving access to a MarketStrength object and to calls that each take a
 * method-name string with SQL strings, an int[][] map or Serializable arguments. All members
 * declare RemoteException because every invocation is remote and its values travel serialized.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

public interface MarketStrengthJDBC extends javax.ejb.EJBObject {

	public com.syvodex.ejb.finance.trading.indicators.MarketStrength instance()
		throws RemoteException;

	public Serializable oneSelect(
		java.lang.String method,
		java.lang.String sql)
		throws SQLException, MarketStrengthJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2)
		throws SQLException, MarketStrengthJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2,
		int[][] map)
		throws SQLException, MarketStrengthJDBCException, RemoteException;

	/**
	 * A literal null here matches both this overload and call(String, String, String), so the
	 * compiler rejects it without a cast.
	 */
	public void call(
		String method,
		Serializable[] arguments,
		String sql2)
		throws SQLException, MarketStrengthJDBCException, RemoteException;

	public Serializable[] call(String method, String sql)
		throws SQLException, MarketStrengthJDBCException, RemoteException;
}
