package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * EJB remote interface; RemoteException is mandatory on each method, and arguments are copied to
 * the bean.
 */
public interface StochasticsJDBC extends javax.ejb.EJBObject {

	public com.syvodex.ejb.finance.trading.indicators.Stochastics instance()
		throws RemoteException;

	public Serializable oneSelect(
		java.lang.String queryString,
		java.lang.String jdbcString)
		throws SQLException, StochasticsJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth)
		throws SQLException, StochasticsJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth,
		int[][] parms)
		throws SQLException, StochasticsJDBCException, RemoteException;

	/**
	 * A literal null for parms matches both this and the three-String overload, so it will not
	 * compile.
	 */
	public void call(
		String indicator,
		Serializable[] parms,
		String stringData)
		throws SQLException, StochasticsJDBCException, RemoteException;

	public Serializable[] call(String indicator, String stringData)
		throws SQLException, StochasticsJDBCException, RemoteException;
}
