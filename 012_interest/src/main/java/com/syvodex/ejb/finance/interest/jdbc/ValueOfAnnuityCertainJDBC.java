/*
 * Remote EJB interface whose instance() returns a ValueOfAnnuityCertain and whose oneSelect and
 * call overloads accept SQL strings after a method string. close() ends the database connection
 * ahead of the application server, and every method may throw RemoteException.
 */
package com.syvodex.ejb.finance.interest.jdbc;

import com.syvodex.ejb.finance.interest.ValueOfAnnuityCertain;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

public interface ValueOfAnnuityCertainJDBC extends EJBObject {

 ValueOfAnnuityCertain instance() throws RemoteException;
 /**
  * Gives the developer a way to close the database connection before the application
  * server does so.
  */
 void close() throws RemoteException;
 Serializable oneSelect( String method, String sql ) throws SQLException, ValueOfAnnuityCertainJDBCException, RemoteException;
 void oneSelect( String method, String sql, String sql2 ) throws SQLException, ValueOfAnnuityCertainJDBCException, RemoteException;
 void call( String method, String sql, String sql2 ) throws SQLException, ValueOfAnnuityCertainJDBCException, RemoteException;
 void call( String method, String sql, String sql2, int[][] map ) throws SQLException, ValueOfAnnuityCertainJDBCException, RemoteException;
 /**
  * Takes Serializable arguments where the three-string call takes its first SQL string, since
  * remote parameters must be serializable.
  */
 void call( String method, Serializable[] arguments, String sql2 ) throws SQLException, ValueOfAnnuityCertainJDBCException, RemoteException;
 /**
  * ValueOfAnnuityCertainJDBCException is a RuntimeException, so only SQLException is enforced at
  * compile time.
  */
 Serializable[] call( String method, String sql ) throws SQLException, ValueOfAnnuityCertainJDBCException, RemoteException;

}
