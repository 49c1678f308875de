/*
 * Remote EJB view that returns an AccumulateDistribute instance and declares calls pairing a
 * method-name string with SQL text, an int[][] or a Serializable[]. Results come back as
 * Serializable values, and every method declares RemoteException because each is a remote call.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

public interface AccumulateDistributeJDBC extends javax.ejb.EJBObject {

	public com.syvodex.ejb.finance.trading.indicators.AccumulateDistribute instance()
		throws RemoteException;

	public Serializable oneSelect(
		java.lang.String method,
		java.lang.String sql)
		throws SQLException, AccumulateDistributeJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2)
		throws SQLException, AccumulateDistributeJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2,
		int[][] map)
		throws SQLException, AccumulateDistributeJDBCException, RemoteException;

	/**
	 * A literal null as the second argument also fits call(String, String, String), so it will not
	 * compile; cast it to choose an overload.
	 */
	public void call(
		String method,
		Serializable[] arguments,
		String sql2)
		throws SQLException, AccumulateDistributeJDBCException, RemoteException;

	public Serializable[] call(String method, String sql)
		throws SQLException, AccumulateDistributeJDBCException, RemoteException;
}
