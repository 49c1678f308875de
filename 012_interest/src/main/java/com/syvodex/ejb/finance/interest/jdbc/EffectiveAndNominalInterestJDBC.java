/*
 * EJB remote interface that yields an EffectiveAndNominalInterest via instance() and takes SQL
 * strings through oneSelect and call overloads, each starting with a method string. close() lets
 * the caller shut the database connection before the server does, and results come back as
 * Serializable values so they can cross the remote boundary.
 */
package com.syvodex.ejb.finance.interest.jdbc;

import com.syvodex.ejb.finance.interest.EffectiveAndNominalInterest;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

public interface EffectiveAndNominalInterestJDBC extends EJBObject {

 EffectiveAndNominalInterest instance() throws RemoteException;
 /**
  * Gives the developer a way to close the database connection before the application
  * server does so.
  */
 void close() throws RemoteException;
 Serializable oneSelect( String method, String sql ) throws SQLException, EffectiveAndNominalInterestJDBCException, RemoteException;
 void oneSelect( String method, String sql, String sql2 ) throws SQLException, EffectiveAndNominalInterestJDBCException, RemoteException;
 void call( String method, String sql, String sql2 ) throws SQLException, EffectiveAndNominalInterestJDBCException, RemoteException;
 /**
  * In signature, this adds an int[][] map to the three-string call.
  */
 void call( String method, String sql, String sql2, int[][] map ) throws SQLException, EffectiveAndNominalInterestJDBCException, RemoteException;
 void call( String method, Serializable[] arguments, String sql2 ) throws SQLException, EffectiveAndNominalInterestJDBCException, RemoteException;
 /**
  * EffectiveAndNominalInterestJDBCException extends RuntimeException, so callers need not catch
  * it, while SQLException is checked and must be handled.
  */
 Serializable[] call( String method, String sql ) throws SQLException, EffectiveAndNominalInterestJDBCException, RemoteException;

}
