package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Remote EJB interface; every method declares RemoteException as required, and arguments travel by
 * value.
 */
public interface OscillatorsJDBC extends javax.ejb.EJBObject {

	public com.syvodex.ejb.finance.trading.indicators.Oscillators instance()
		throws RemoteException;

	public Serializable oneSelect(
		java.lang.String queryString,
		java.lang.String jdbcString)
		throws SQLException, OscillatorsJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth)
		throws SQLException, OscillatorsJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth,
		int[][] parms)
		throws SQLException, OscillatorsJDBCException, RemoteException;

	/**
	 * A null parms argument is ambiguous with call(String, String, String) and will not compile.
	 */
	public void call(
		String indicator,
		Serializable[] parms,
		String stringData)
		throws SQLException, OscillatorsJDBCException, RemoteException;

	public Serializable[] call(String indicator, String stringData)
		throws SQLException, OscillatorsJDBCException, RemoteException;
}
