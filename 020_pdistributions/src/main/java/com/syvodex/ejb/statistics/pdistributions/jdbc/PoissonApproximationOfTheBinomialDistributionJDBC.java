package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.PoissonApproximationOfTheBinomialDistribution;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote EJB view of a PoissonApproximationOfTheBinomialDistribution with JDBC select and
 * routine-call operations. RemoteException is required on each method by the EJBObject contract.
 */
public interface PoissonApproximationOfTheBinomialDistributionJDBC extends EJBObject 
{                                 
  public PoissonApproximationOfTheBinomialDistribution instance() throws RemoteException;
  public void close() throws RemoteException;
  /**
   * Returns the selected value as Serializable. The schema-qualified overload below returns
   * nothing.
   */
  public java.io.Serializable oneSelect(String table, String column) throws java.sql.SQLException, PoissonApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public void oneSelect(String schema, String table, String column) throws java.sql.SQLException, PoissonApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public void call(String routine, String objectType, String encryptionKey) throws java.sql.SQLException, PoissonApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public void call(String routine, String objectType, String encryptionKey, int results[][]) throws java.sql.SQLException, PoissonApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public void call(String routine, java.io.Serializable arguments[], String encryptionKey) throws java.sql.SQLException, PoissonApproximationOfTheBinomialDistributionJDBCException, RemoteException;
  public java.io.Serializable[] call(String routine, String encryptionKey) throws java.sql.SQLException, PoissonApproximationOfTheBinomialDistributionJDBCException, RemoteException;
}
