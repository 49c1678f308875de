package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.NormalApproximationOfTheBinomialDistribution;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote EJB view that pairs a NormalApproximationOfTheBinomialDistribution with JDBC access.
 * Because it is an EJBObject, every method must declare RemoteException.
 */
public interface NormalApproximationOfTheBinomialDistributionJDBC extends EJBObject 
{                                 
  public NormalApproximationOfTheBinomialDistribution instance() throws RemoteException;
  public void close() throws RemoteException;
  /**
   * This two-argument oneSelect returns its value as Serializable so it can cross the remote
   * boundary. The three-argument overload returns nothing.
   */
  public java.io.Serializable oneSelect(String table, String column) throws java.sql.SQLException, NormalApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public void oneSelect(String schema, String table, String column) throws java.sql.SQLException, NormalApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public void call(String routine, String objectType, String encryptionKey) throws java.sql.SQLException, NormalApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public void call(String routine, String objectType, String encryptionKey, int results[][]) throws java.sql.SQLException, NormalApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public void call(String routine, java.io.Serializable arguments[], String encryptionKey) throws java.sql.SQLException, NormalApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public java.io.Serializable[] call(String routine, String encryptionKey) throws java.sql.SQLException, NormalApproximationOfTheBinomialDistributionJDBCException, RemoteException;
}
