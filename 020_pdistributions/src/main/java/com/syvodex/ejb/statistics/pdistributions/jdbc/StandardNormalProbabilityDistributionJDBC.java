package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.StandardNormalProbabilityDistribution;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote EJB view of a StandardNormalProbabilityDistribution with JDBC queries and routine calls.
 * As an EJBObject, each method must declare RemoteException.
 */
public interface StandardNormalProbabilityDistributionJDBC extends EJBObject 
{                                 
  public StandardNormalProbabilityDistribution instance() throws RemoteException;
  public void close() throws RemoteException;
  public java.io.Serializable oneSelect(String table, String column) throws java.sql.SQLException, StandardNormalProbabilityDistributionJDBCException, RemoteException;
  public void oneSelect(String schema, String table, String column) throws java.sql.SQLException, StandardNormalProbabilityDistributionJDBCException, RemoteException;
  /**
   * This overload and the one below return nothing, unlike the overload taking only routine and
   * encryptionKey.
   */
  public void call(String routine, String objectType, String encryptionKey) throws java.sql.SQLException, StandardNormalProbabilityDistributionJDBCException, RemoteException;
  public void call(String routine, String objectType, String encryptionKey, int results[][]) throws java.sql.SQLException, StandardNormalProbabilityDistributionJDBCException, RemoteException;
  public void call(String routine, java.io.Serializable arguments[], String encryptionKey) throws java.sql.SQLException, StandardNormalProbabilityDistributionJDBCException, RemoteException;
  public java.io.Serializable[] call(String routine, String encryptionKey) throws java.sql.SQLException, StandardNormalProbabilityDistributionJDBCException, RemoteException;
}
