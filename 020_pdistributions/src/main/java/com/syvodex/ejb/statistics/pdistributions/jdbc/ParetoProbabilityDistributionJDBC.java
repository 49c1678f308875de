/*
 * Remote EJB interface for a ParetoProbabilityDistribution: instance hands the object back to the
 * client. The oneSelect and call overloads take a string method name with SQL text or Serializable
 * arguments, and declare SQLException and ParetoProbabilityDistributionJDBCException next to the
 * RMI-mandated RemoteException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.ParetoProbabilityDistribution;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ParetoProbabilityDistributionJDBC extends EJBObject 
{                                 
  public ParetoProbabilityDistribution instance() throws RemoteException;
  public void close() throws RemoteException;
  public java.io.Serializable oneSelect(String method, String sql) throws java.sql.SQLException, ParetoProbabilityDistributionJDBCException, RemoteException;
  public void oneSelect(String method, String sql, String sql2) throws java.sql.SQLException, ParetoProbabilityDistributionJDBCException, RemoteException;
  public void call(String method, String sql, String sql2) throws java.sql.SQLException, ParetoProbabilityDistributionJDBCException, RemoteException;
  public void call(String method, String sql, String sql2, int map[][]) throws java.sql.SQLException, ParetoProbabilityDistributionJDBCException, RemoteException;
  /**
   * Arguments are typed as Serializable so RMI can copy each element to the server, and the
   * caller's own array stays unchanged.
   */
  public void call(String method, java.io.Serializable arguments[], String sql2) throws java.sql.SQLException, ParetoProbabilityDistributionJDBCException, RemoteException;
  public java.io.Serializable[] call(String method, String sql) throws java.sql.SQLException, ParetoProbabilityDistributionJDBCException, RemoteException;
}
