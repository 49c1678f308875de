/*
 * Remote EJB interface exposing a NormalProbabilityDistribution plus string-named calls that take
 * SQL text. RMI forces RemoteException on every method, and the SQL-taking ones also declare
 * SQLException and NormalProbabilityDistributionJDBCException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.NormalProbabilityDistribution;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface NormalProbabilityDistributionJDBC extends EJBObject 
{                                 
  public NormalProbabilityDistribution instance() throws RemoteException;
  /**
   * close declares only RemoteException, so a failure inside it reaches a remote caller only in
   * that form or as an unchecked exception.
   */
  public void close() throws RemoteException;
  public java.io.Serializable oneSelect(String method, String sql) throws java.sql.SQLException, NormalProbabilityDistributionJDBCException, RemoteException;
  public void oneSelect(String method, String sql, String sql2) throws java.sql.SQLException, NormalProbabilityDistributionJDBCException, RemoteException;
  public void call(String method, String sql, String sql2) throws java.sql.SQLException, NormalProbabilityDistributionJDBCException, RemoteException;
  /**
   * The int[][] argument travels by value over RMI, so changes the server makes to it are not seen
   * by the caller.
   */
  public void call(String method, String sql, String sql2, int map[][]) throws java.sql.SQLException, NormalProbabilityDistributionJDBCException, RemoteException;
  public void call(String method, java.io.Serializable arguments[], String sql2) throws java.sql.SQLException, NormalProbabilityDistributionJDBCException, RemoteException;
  public java.io.Serializable[] call(String method, String sql) throws java.sql.SQLException, NormalProbabilityDistributionJDBCException, RemoteException;
}
