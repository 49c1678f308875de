/*
 * Remote EJB interface for a PoissonApproximationOfTheBinomialDistribution, pairing an instance
 * accessor with string-named oneSelect and call overloads that take SQL text. Each method declares
 * RemoteException for RMI, and the SQL-taking ones also declare SQLException plus the unchecked
 * PoissonApproximationOfTheBinomialDistributionJDBCException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.PoissonApproximationOfTheBinomialDistribution;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface PoissonApproximationOfTheBinomialDistributionJDBC extends EJBObject 
{                                 
  /**
   * The returned distribution crosses RMI, so it has to be serializable or remote, and a
   * serialized copy does not follow later changes on the server.
   */
  public PoissonApproximationOfTheBinomialDistribution instance() throws RemoteException;
  public void close() throws RemoteException;
  /**
   * Returns the selected value as Serializable. The three-argument overload below returns
   * nothing.
   */
  public java.io.Serializable oneSelect(String method, String sql) throws java.sql.SQLException, PoissonApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public void oneSelect(String method, String sql, String sql2) throws java.sql.SQLException, PoissonApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public void call(String method, String sql, String sql2) throws java.sql.SQLException, PoissonApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public void call(String method, String sql, String sql2, int map[][]) throws java.sql.SQLException, PoissonApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public void call(String method, java.io.Serializable arguments[], String sql2) throws java.sql.SQLException, PoissonApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  /**
   * Returns an array of Serializable, the only array-valued result in this interface.
   */
  public java.io.Serializable[] call(String method, String sql) throws java.sql.SQLException, PoissonApproximationOfTheBinomialDistributionJDBCException, RemoteException;
}
