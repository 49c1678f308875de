/*
 * Remote EJB interface giving clients a PoissonProbabilityDistribution and a set of string-named
 * oneSelect and call operations over SQL text. Every method declares RemoteException, and those
 * taking SQL also declare SQLException and PoissonProbabilityDistributionJDBCException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.PoissonProbabilityDistribution;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface PoissonProbabilityDistributionJDBC extends EJBObject 
{                                 
  public PoissonProbabilityDistribution instance() throws RemoteException;
  public void close() throws RemoteException;
  public java.io.Serializable oneSelect(String method, String sql) throws java.sql.SQLException, PoissonProbabilityDistributionJDBCException, RemoteException;
  /**
   * This three-string oneSelect returns nothing; only the two-string form hands a value back.
   */
  public void oneSelect(String method, String sql, String sql2) throws java.sql.SQLException, PoissonProbabilityDistributionJDBCException, RemoteException;
  /**
   * Same three-string shape as the oneSelect above, but named call, and it also returns void.
   */
  public void call(String method, String sql, String sql2) throws java.sql.SQLException, PoissonProbabilityDistributionJDBCException, RemoteException;
  public void call(String method, String sql, String sql2, int map[][]) throws java.sql.SQLException, PoissonProbabilityDistributionJDBCException, RemoteException;
  public void call(String method, java.io.Serializable arguments[], String sql2) throws java.sql.SQLException, PoissonProbabilityDistributionJDBCException, RemoteException;
  public java.io.Serializable[] call(String method, String sql) throws java.sql.SQLException, PoissonProbabilityDistributionJDBCException, RemoteException;
}
