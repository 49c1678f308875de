/*
 * Declares the remote client view of an EJB that returns a DurationConvexity object and runs
 * operations driven by a method string and SQL strings. Every method declares RemoteException, as
 * EJB remote interfaces require; the SQL-taking methods also declare SQLException and
 * DurationConvexityJDBCException, which is unchecked and so need not be caught.
 */
package com.syvodex.ejb.finance.bonds.jdbc;

import com.syvodex.ejb.finance.bonds.DurationConvexity;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

public interface DurationConvexityJDBC extends EJBObject {
	public DurationConvexity instance() throws RemoteException;
	public void close() throws RemoteException;
	public Serializable oneSelect(String method, String sql) throws SQLException,DurationConvexityJDBCException,RemoteException;
	public void oneSelect(String method, String sql, String sql2) throws SQLException,DurationConvexityJDBCException,RemoteException;
	public void call(String method, String sql, String sql2) throws SQLException,DurationConvexityJDBCException,RemoteException;
	public void call(String method, String sql, String sql2, int[][] map) throws SQLException,DurationConvexityJDBCException,RemoteException;
	public void call(String method, Serializable[] arguments, String sql2) throws SQLException,DurationConvexityJDBCException,RemoteException;
    /**
     * Unlike the other call overloads, this one returns an array of Serializable values.
     */
    public Serializable[] call(String method, String sql) throws SQLException,DurationConvexityJDBCException,RemoteException;
}
