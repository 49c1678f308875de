/*
 * EJB home for PoissonApproximationOfTheBinomialDistributionJDBC remote objects, with six create
 * overloads that the container maps onto bean ejbCreate methods of the same parameters. They
 * mirror the normal-approximation home: the first three take only service data, and the last three
 * put trials and probability first. Within each trio the service data is absent, one five-value
 * group, or a serviceServiceReference group followed by a service group. Every overload declares
 * ReferencedServiceException and SQLException, and only those taking trials and probability add
 * BinomialProbabilityDistributionException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.BinomialProbabilityDistributionException;
import com.syvodex.ejb.statistics.pdistributions.PoissonApproximationOfTheBinomialDistributionDemoException;
import com.syvodex.ejb.statistics.pdistributions.ReferencedServiceException;

import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PoissonApproximationOfTheBinomialDistributionJDBCHome extends EJBHome 
{
  public PoissonApproximationOfTheBinomialDistributionJDBC create() throws RemoteException, SQLException, ReferencedServiceException, CreateException, PoissonApproximationOfTheBinomialDistributionDemoException;
  /**
   * Each five-value group runs name, URL, login context, service context, then a Properties
   * object, and the serviceServiceReference group must come first.
   */
  public PoissonApproximationOfTheBinomialDistributionJDBC create(String serviceServiceReference, String serviceServiceReferenceURL, String serviceServiceReferenceLoginContext, String serviceServiceReferenceServiceContext, java.util.Properties serviceServiceReferenceLoginContextData, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, ReferencedServiceException, CreateException, PoissonApproximationOfTheBinomialDistributionDemoException;
  public PoissonApproximationOfTheBinomialDistributionJDBC create(String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, ReferencedServiceException, CreateException, PoissonApproximationOfTheBinomialDistributionDemoException;
  /**
   * trials is an int and probability a double, so their types keep them from being swapped, unlike
   * the homes that take two doubles.
   */
  public PoissonApproximationOfTheBinomialDistributionJDBC create(int trials, double probability) throws RemoteException, SQLException, BinomialProbabilityDistributionException, ReferencedServiceException, CreateException, PoissonApproximationOfTheBinomialDistributionDemoException;
  public PoissonApproximationOfTheBinomialDistributionJDBC create(int trials, double probability, String serviceServiceReference, String serviceServiceReferenceURL, String serviceServiceReferenceLoginContext, String serviceServiceReferenceServiceContext, java.util.Properties serviceServiceReferenceLoginContextData, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, BinomialProbabilityDistributionException, ReferencedServiceException, CreateException, PoissonApproximationOfTheBinomialDistributionDemoException;
  /**
   * Seven parameters: trials, probability, then only the service group, with no
   * serviceServiceReference values.
   */
  public PoissonApproximationOfTheBinomialDistributionJDBC create(int trials, double probability, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, BinomialProbabilityDistributionException, ReferencedServiceException, CreateException, PoissonApproximationOfTheBinomialDistributionDemoException;
}
