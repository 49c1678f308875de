package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.ParetoProbabilityDistribution;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote EJB view of a ParetoProbabilityDistribution plus JDBC access. Return values are declared
 * Serializable so they can be sent back to remote clients.
 */
public interface ParetoProbabilityDistributionJDBC extends EJBObject 
{                                 
  public ParetoProbabilityDistribution instance() throws RemoteException;
  public void close() throws RemoteException;
  public java.io.Serializable oneSelect(String table, String column) throws java.sql.SQLException, ParetoProbabilityDistributionJDBCException, RemoteException;
  public void oneSelect(String schema, String table, String column) throws java.sql.SQLException, ParetoProbabilityDistributionJDBCException, RemoteException;
  public void call(String routine, String objectType, String encryptionKey) throws java.sql.SQLException, ParetoProbabilityDistributionJDBCException, RemoteException;
  /**
   * The results matrix is passed in rather than returned, unlike the two-argument call overload,
   * which returns a Serializable array.
   */
  public void call(String routine, String objectType, String encryptionKey, int results[][]) throws java.sql.SQLException, ParetoProbabilityDistributionJDBCException, RemoteException;
  public void call(String routine, java.io.Serializable arguments[], String encryptionKey) throws java.sql.SQLException, ParetoProbabilityDistributionJDBCException, RemoteException;
  public java.io.Serializable[] call(String routine, String encryptionKey) throws java.sql.SQLException, ParetoProbabilityDistributionJDBCException, RemoteException;
}
