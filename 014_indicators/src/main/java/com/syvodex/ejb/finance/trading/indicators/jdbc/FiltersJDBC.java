package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Remote EJB interface: RemoteException on each method is a spec requirement, and every argument
 * must be serializable.
 */
public interface FiltersJDBC extends javax.ejb.EJBObject {

	public com.syvodex.ejb.finance.trading.indicators.Filters instance()
		throws RemoteException;

	public Serializable oneSelect(
		java.lang.String queryString,
		java.lang.String jdbcString)
		throws SQLException, FiltersJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth)
		throws SQLException, FiltersJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth,
		int[][] parms)
		throws SQLException, FiltersJDBCException, RemoteException;

	/**
	 * A null parms cannot compile here, since it also matches call(String, String, String).
	 */
	public void call(
		String indicator,
		Serializable[] parms,
		String stringData)
		throws SQLException, FiltersJDBCException, RemoteException;

	public Serializable[] call(String indicator, String stringData)
		throws SQLException, FiltersJDBCException, RemoteException;
}
