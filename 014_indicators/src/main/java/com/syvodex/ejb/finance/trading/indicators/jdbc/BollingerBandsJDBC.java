package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * EJB remote interface; RemoteException on every method is required, and parameters and results
 * are passed by value over RMI.
 */
public interface BollingerBandsJDBC extends javax.ejb.EJBObject {

	public com.syvodex.ejb.finance.trading.indicators.BollingerBands instance()
		throws RemoteException;

	public Serializable oneSelect(
		java.lang.String queryString,
		java.lang.String jdbcString)
		throws SQLException, BollingerBandsJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth)
		throws SQLException, BollingerBandsJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth,
		int[][] parms)
		throws SQLException, BollingerBandsJDBCException, RemoteException;

	public void call(
		String indicator,
		Serializable[] parms,
		String stringData)
		throws SQLException, BollingerBandsJDBCException, RemoteException;

	/**
	 * Unlike the void overloads, this one returns its results to the caller.
	 */
	public Serializable[] call(String indicator, String stringData)
		throws SQLException, BollingerBandsJDBCException, RemoteException;
}
