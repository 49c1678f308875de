/*
 * Remote EJB interface that returns a StandardNormalProbabilityDistribution through instance and
 * offers oneSelect and call overloads keyed by a string method name and SQL text. RMI requires
 * RemoteException on every method, and the SQL-taking methods also declare SQLException and
 * StandardNormalProbabilityDistributionJDBCException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistribution;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface StandardNormalProbabilityDistributionJDBC extends EJBObject 
{                                 
  public StandardNormalProbabilityDistribution instance() throws RemoteException;
  public void close() throws RemoteException;
  public java.io.Serializable oneSelect(String method, String sql) throws java.sql.SQLException, StandardNormalProbabilityDistributionJDBCException, RemoteException;
  /**
   * Three strings and a void result; only the two-string oneSelect returns a value.
   */
  public void oneSelect(String method, String sql, String sql2) throws java.sql.SQLException, StandardNormalProbabilityDistributionJDBCException, RemoteException;
  /**
   * This overload and the one below return nothing, unlike the overload taking only method and
   * sql.
   */
  public void call(String method, String sql, String sql2) throws java.sql.SQLException, StandardNormalProbabilityDistributionJDBCException, RemoteException;
  /**
   * The int[][] map is copied to the server, so changes the server makes to it are not visible to
   * the caller.
   */
  public void call(String method, String sql, String sql2, int map[][]) throws java.sql.SQLException, StandardNormalProbabilityDistributionJDBCException, RemoteException;
  public void call(String method, java.io.Serializable arguments[], String sql2) throws java.sql.SQLException, StandardNormalProbabilityDistributionJDBCException, RemoteException;
  public java.io.Serializable[] call(String method, String sql) throws java.sql.SQLException, StandardNormalProbabilityDistributionJDBCException, RemoteException;
}
