/*
 * Declares the remote client view of an EJB that returns a CalculatingZeroRates object and runs
 * operations driven by a method string and SQL strings. Every method declares RemoteException, as
 * the EJB contract requires of remote interfaces; the SQL-taking methods also declare SQLException
 * and CalculatingZeroRatesJDBCException, which is unchecked, so callers are not forced to catch
 * it.
 */
package com.syvodex.ejb.finance.bonds.jdbc;

import com.syvodex.ejb.finance.bonds.CalculatingZeroRates;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

public interface CalculatingZeroRatesJDBC extends EJBObject {
	public CalculatingZeroRates instance() throws RemoteException;
	public void close() throws RemoteException;
	public Serializable oneSelect(String method, String sql) throws SQLException,CalculatingZeroRatesJDBCException,RemoteException;
	public void oneSelect(String method, String sql, String sql2) throws SQLException,CalculatingZeroRatesJDBCException,RemoteException;
	public void call(String method, String sql, String sql2) throws SQLException,CalculatingZeroRatesJDBCException,RemoteException;
	/**
	 * The int[][] map is an array type, which RMI passes by value through serialization.
	 */
	public void call(String method, String sql, String sql2, int[][] map) throws SQLException,CalculatingZeroRatesJDBCException,RemoteException;
	public void call(String method, Serializable[] arguments, String sql2) throws SQLException,CalculatingZeroRatesJDBCException,RemoteException;
    public Serializable[] call(String method, String sql) throws SQLException,CalculatingZeroRatesJDBCException,RemoteException;
}
