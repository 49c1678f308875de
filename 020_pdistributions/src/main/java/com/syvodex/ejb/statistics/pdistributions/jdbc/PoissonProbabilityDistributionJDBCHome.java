/*
 * EJB home whose six create overloads return PoissonProbabilityDistributionJDBC remote objects,
 * each matched by the container to a bean ejbCreate with the same parameters. Three take service
 * data only and three take a double mean first. Within each trio the service data is absent, one
 * five-value group, or a serviceServiceReference group ahead of a service group. No overload
 * declares a distribution-specific exception, so the declared checked exceptions are
 * RemoteException, SQLException, CreateException and PoissonProbabilityDistributionDemoException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.PoissonProbabilityDistributionDemoException;

import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface PoissonProbabilityDistributionJDBCHome extends EJBHome 
{
  public PoissonProbabilityDistributionJDBC create() throws RemoteException, SQLException, CreateException, PoissonProbabilityDistributionDemoException;
  public PoissonProbabilityDistributionJDBC create(String serviceServiceReference, String serviceServiceReferenceURL, String serviceServiceReferenceLoginContext, String serviceServiceReferenceServiceContext, java.util.Properties serviceServiceReferenceLoginContextData, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, CreateException, PoissonProbabilityDistributionDemoException;
  public PoissonProbabilityDistributionJDBC create(String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, CreateException, PoissonProbabilityDistributionDemoException;
  /**
   * mean is the single distribution value, where the normal and Pareto homes take two.
   */
  public PoissonProbabilityDistributionJDBC create(double mean) throws RemoteException, SQLException, CreateException, PoissonProbabilityDistributionDemoException;
  /**
   * Eleven parameters: mean, then five serviceServiceReference values, then five service values.
   */
  public PoissonProbabilityDistributionJDBC create(double mean, String serviceServiceReference, String serviceServiceReferenceURL, String serviceServiceReferenceLoginContext, String serviceServiceReferenceServiceContext, java.util.Properties serviceServiceReferenceLoginContextData, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, CreateException, PoissonProbabilityDistributionDemoException;
  public PoissonProbabilityDistributionJDBC create(double mean, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, CreateException, PoissonProbabilityDistributionDemoException;
}
