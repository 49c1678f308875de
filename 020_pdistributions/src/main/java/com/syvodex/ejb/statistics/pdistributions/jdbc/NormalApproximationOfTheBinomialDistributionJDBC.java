/*
 * Remote EJB interface through which a client reaches a
 * NormalApproximationOfTheBinomialDistribution and runs string-named operations that take SQL text
 * on the server. Every method can fail with RemoteException, as RMI requires. The query methods
 * also declare SQLException and this package's unchecked exception.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.NormalApproximationOfTheBinomialDistribution;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface NormalApproximationOfTheBinomialDistributionJDBC extends EJBObject 
{                                 
  /**
   * The returned distribution crosses RMI, so it has to be serializable or remote to reach the
   * caller.
   */
  public NormalApproximationOfTheBinomialDistribution instance() throws RemoteException;
  public void close() throws RemoteException;
  /**
   * Only this overload and the two-argument call return data, typed as Serializable so RMI can
   * carry them back.
   */
  public java.io.Serializable oneSelect(String method, String sql) throws java.sql.SQLException, NormalApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public void oneSelect(String method, String sql, String sql2) throws java.sql.SQLException, NormalApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public void call(String method, String sql, String sql2) throws java.sql.SQLException, NormalApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public void call(String method, String sql, String sql2, int map[][]) throws java.sql.SQLException, NormalApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public void call(String method, java.io.Serializable arguments[], String sql2) throws java.sql.SQLException, NormalApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public java.io.Serializable[] call(String method, String sql) throws java.sql.SQLException, NormalApproximationOfTheBinomialDistributionJDBCException, RemoteException;
}
