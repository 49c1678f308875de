package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * EJB remote interface; RemoteException on each method is required by the spec, and arguments are
 * serialized by value.
 */
public interface MovingAverageJDBC extends javax.ejb.EJBObject {

	public com.syvodex.ejb.finance.trading.indicators.MovingAverage instance()
		throws RemoteException;

	public Serializable oneSelect(
		java.lang.String queryString,
		java.lang.String jdbcString)
		throws SQLException, MovingAverageJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth)
		throws SQLException, MovingAverageJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth,
		int[][] parms)
		throws SQLException, MovingAverageJDBCException, RemoteException;

	/**
	 * A bare null for parms is ambiguous here, because it also matches the three-String call.
	 */
	public void call(
		String indicator,
		Serializable[] parms,
		String stringData)
		throws SQLException, MovingAverageJDBCException, RemoteException;

	public Serializable[] call(String indicator, String stringData)
		throws SQLException, MovingAverageJDBCException, RemoteException;
}
