package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Remote EJB interface; each method must declare RemoteException, and arguments such as parms
 * arrays are serialized to the bean.
 */
public interface DirectionalMovementIndicatorJDBC extends javax.ejb.EJBObject {

	public com.syvodex.ejb.finance.trading.indicators.DirectionalMovementIndicator instance()
		throws RemoteException;

	public Serializable oneSelect(
		java.lang.String queryString,
		java.lang.String jdbcString)
		throws SQLException, DirectionalMovementIndicatorJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth)
		throws SQLException, DirectionalMovementIndicatorJDBCException, RemoteException;

	public void call(
		String indicator,
		String primaryName,
		String contractMonth,
		int[][] parms)
		throws SQLException, DirectionalMovementIndicatorJDBCException, RemoteException;

	/**
	 * A literal null for parms is ambiguous with the three-String overload.
	 */
	public void call(
		String indicator,
		Serializable[] parms,
		String stringData)
		throws SQLException, DirectionalMovementIndicatorJDBCException, RemoteException;

	public Serializable[] call(String indicator, String stringData)
		throws SQLException, DirectionalMovementIndicatorJDBCException, RemoteException;
}
