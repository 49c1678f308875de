package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Remote EJB view; every method declares RemoteException, as the spec requires, and arguments
 * travel by value.
 */
public interface AccumulateDistributeJDBC extends javax.ejb.EJBObject {

	public com.syvodex.ejb.finance.trading.indicators.AccumulateDistribute instance()
		throws RemoteException;

	public Serializable oneSelect(
		java.lang.String queryString,
		java.lang.String jdbcString)
		throws SQLException, AccumulateDistributeJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth)
		throws SQLException, AccumulateDistributeJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth,
		int[][] parms)
		throws SQLException, AccumulateDistributeJDBCException, RemoteException;

	/**
	 * A bare null second argument is ambiguous between this and the three-String overload.
	 */
	public void call(
		String indicator,
		Serializable[] parms,
		String stringData)
		throws SQLException, AccumulateDistributeJDBCException, RemoteException;

	public Serializable[] call(String indicator, String stringData)
		throws SQLException, AccumulateDistributeJDBCException, RemoteException;
}
