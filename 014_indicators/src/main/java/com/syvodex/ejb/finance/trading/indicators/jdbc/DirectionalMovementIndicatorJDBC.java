package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Remote EJB interface; each method must declare RemoteException, and arguments such as the
 * arrays are serialized to the bean.
 */
public interface DirectionalMovementIndicatorJDBC extends javax.ejb.EJBObject {

	public com.syvodex.ejb.finance.trading.indicators.DirectionalMovementIndicator instance()
		throws RemoteException;

	public Serializable oneSelect(
		java.lang.String method,
		java.lang.String sql)
		throws SQLException, DirectionalMovementIndicatorJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2)
		throws SQLException, DirectionalMovementIndicatorJDBCException, RemoteException;

	public void call(
		String method,
		String sql,
		String sql2,
		int[][] map)
		throws SQLException, DirectionalMovementIndicatorJDBCException, RemoteException;

	/**
	 * A literal null for arguments is ambiguous with the three-String overload.
	 */
	public void call(
		String method,
		Serializable[] arguments,
		String sql2)
		throws SQLException, DirectionalMovementIndicatorJDBCException, RemoteException;

	public Serializable[] call(String method, String sql)
		throws SQLException, DirectionalMovementIndicatorJDBCException, RemoteException;
}
