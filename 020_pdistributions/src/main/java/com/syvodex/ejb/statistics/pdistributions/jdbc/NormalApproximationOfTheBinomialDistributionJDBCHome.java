/*
 * EJB home interface whose create overloads build NormalApproximationOfTheBinomialDistributionJDBC
 * remote objects; the container pairs each overload with a bean ejbCreate of the same parameters.
 * The overloads vary along two lines: with or without trials and probability, and with no service
 * data, one set of five service values, or two sets of five where the serviceServiceReference
 * group precedes the service group. Only the overloads taking trials and probability declare
 * BinomialProbabilityDistributionException, and all of them declare SQLException and
 * ReferencedServiceException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.BinomialProbabilityDistributionException;
import com.syvodex.ejb.statistics.pdistributions.NormalApproximationOfTheBinomialDistributionDemoException;
import com.syvodex.ejb.statistics.pdistributions.ReferencedServiceException;

import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface NormalApproximationOfTheBinomialDistributionJDBCHome extends EJBHome 
{
  /**
   * Passes neither distribution parameters nor service settings to the bean.
   */
  public NormalApproximationOfTheBinomialDistributionJDBC create() throws RemoteException, SQLException, ReferencedServiceException, CreateException, NormalApproximationOfTheBinomialDistributionDemoException;
  /**
   * Ten values: a name, URL, login context, service context and login Properties for
   * serviceServiceReference, then the same five for service, in that order. The groups have the
   * same types, so swapping them compiles but mixes the settings.
   */
  public NormalApproximationOfTheBinomialDistributionJDBC create(String serviceServiceReference, String serviceServiceReferenceURL, String serviceServiceReferenceLoginContext, String serviceServiceReferenceServiceContext, java.util.Properties serviceServiceReferenceLoginContextData, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, ReferencedServiceException, CreateException, NormalApproximationOfTheBinomialDistributionDemoException;
  public NormalApproximationOfTheBinomialDistributionJDBC create(String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, ReferencedServiceException, CreateException, NormalApproximationOfTheBinomialDistributionDemoException;
  /**
   * trials and probability always lead the parameter list in this and the overloads below. The
   * same service groups as in the overloads above follow them.
   */
  public NormalApproximationOfTheBinomialDistributionJDBC create(int trials, double probability) throws RemoteException, SQLException, BinomialProbabilityDistributionException, ReferencedServiceException, CreateException, NormalApproximationOfTheBinomialDistributionDemoException;
  public NormalApproximationOfTheBinomialDistributionJDBC create(int trials, double probability, String serviceServiceReference, String serviceServiceReferenceURL, String serviceServiceReferenceLoginContext, String serviceServiceReferenceServiceContext, java.util.Properties serviceServiceReferenceLoginContextData, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, BinomialProbabilityDistributionException, ReferencedServiceException, CreateException, NormalApproximationOfTheBinomialDistributionDemoException;
  public NormalApproximationOfTheBinomialDistributionJDBC create(int trials, double probability, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, BinomialProbabilityDistributionException, ReferencedServiceException, CreateException, NormalApproximationOfTheBinomialDistributionDemoException;
}
