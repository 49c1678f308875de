package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Remote EJB interface, so each method must declare RemoteException and its arguments are copied
 * to the bean.
 */
public interface AroonJDBC extends javax.ejb.EJBObject {

	public com.syvodex.ejb.finance.trading.indicators.Aroon instance()
		throws RemoteException;

	public Serializable oneSelect(
		java.lang.String queryString,
		java.lang.String jdbcString)
		throws SQLException, AroonJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth)
		throws SQLException, AroonJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth,
		int[][] parms)
		throws SQLException, AroonJDBCException, RemoteException;

	/**
	 * Calling with null as parms will not compile, since it also matches the three-String call.
	 */
	public void call(
		String indicator,
		Serializable[] parms,
		String stringData)
		throws SQLException, AroonJDBCException, RemoteException;

	public Serializable[] call(String indicator, String stringData)
		throws SQLException, AroonJDBCException, RemoteException;
}
