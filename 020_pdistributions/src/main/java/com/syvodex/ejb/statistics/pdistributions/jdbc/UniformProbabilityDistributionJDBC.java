/*
 * Remote EJB interface that returns a UniformProbabilityDistribution through instance and exposes
 * oneSelect and call overloads. These take a string method name with SQL text, a Serializable
 * array or an int[][] map. Every method declares RemoteException for RMI, and the SQL ones add
 * SQLException and UniformProbabilityDistributionJDBCException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.UniformProbabilityDistribution;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface UniformProbabilityDistributionJDBC extends EJBObject 
{                                 
  public UniformProbabilityDistribution instance() throws RemoteException;
  public void close() throws RemoteException;
  /**
   * Two of the six query overloads return data: this one as a single Serializable and the
   * two-string call as an array.
   */
  public java.io.Serializable oneSelect(String method, String sql) throws java.sql.SQLException, UniformProbabilityDistributionJDBCException, RemoteException;
  public void oneSelect(String method, String sql, String sql2) throws java.sql.SQLException, UniformProbabilityDistributionJDBCException, RemoteException;
  public void call(String method, String sql, String sql2) throws java.sql.SQLException, UniformProbabilityDistributionJDBCException, RemoteException;
  public void call(String method, String sql, String sql2, int map[][]) throws java.sql.SQLException, UniformProbabilityDistributionJDBCException, RemoteException;
  public void call(String method, java.io.Serializable arguments[], String sql2) throws java.sql.SQLException, UniformProbabilityDistributionJDBCException, RemoteException;
  public java.io.Serializable[] call(String method, String sql) throws java.sql.SQLException, UniformProbabilityDistributionJDBCException, RemoteException;
}
