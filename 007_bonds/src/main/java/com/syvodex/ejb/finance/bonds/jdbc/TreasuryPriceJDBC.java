/*
 * Declares the remote client view of an EJB that returns a TreasuryPrice object and runs
 * operations driven by a method string and SQL strings. Every method declares RemoteException, as
 * EJB remote interfaces require; the SQL-taking methods also declare SQLException and
 * TreasuryPriceJDBCException, which is unchecked and so need not be caught.
 */
package com.syvodex.ejb.finance.bonds.jdbc;

import com.syvodex.ejb.finance.bonds.TreasuryPrice;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

public interface TreasuryPriceJDBC extends EJBObject {
	public TreasuryPrice instance() throws RemoteException;
	public void close() throws RemoteException;
	public Serializable oneSelect(String method, String sql) throws SQLException,TreasuryPriceJDBCException,RemoteException;
	public void oneSelect(String method, String sql, String sql2) throws SQLException,TreasuryPriceJDBCException,RemoteException;
	public void call(String method, String sql, String sql2) throws SQLException,TreasuryPriceJDBCException,RemoteException;
	/**
	 * The int[][] map is an array type, which RMI passes by value through serialization.
	 */
	public void call(String method, String sql, String sql2, int[][] map) throws SQLException,TreasuryPriceJDBCException,RemoteException;
	public void call(String method, Serializable[] arguments, String sql2) throws SQLException,TreasuryPriceJDBCException,RemoteException;
    public Serializable[] call(String method, String sql) throws SQLException,TreasuryPriceJDBCException,RemoteException;
}
