package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Remote EJB interface; every method must declare RemoteException, and arguments and results cross
 * the call by value.
 */
public interface MeanReversionJDBC extends javax.ejb.EJBObject {

	public com.syvodex.ejb.finance.trading.indicators.MeanReversion instance()
		throws RemoteException;

	public Serializable oneSelect(
		java.lang.String queryString,
		java.lang.String jdbcString)
		throws SQLException, MeanReversionJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth)
		throws SQLException, MeanReversionJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth,
		int[][] parms)
		throws SQLException, MeanReversionJDBCException, RemoteException;

	/**
	 * Passing a literal null as parms is ambiguous with the three-String overload and fails to
	 * compile.
	 */
	public void call(
		String indicator,
		Serializable[] parms,
		String stringData)
		throws SQLException, MeanReversionJDBCException, RemoteException;

	public Serializable[] call(String indicator, String stringData)
		throws SQLException, MeanReversionJDBCException, RemoteException;
}
