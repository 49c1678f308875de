/*
 * EJB home for StandardNormalProbabilityDistributionJDBC with three create overloads that take no
 * distribution values, only service data: none, a five-value service group, or a
 * serviceServiceReference group followed by a service group. Each maps to a bean ejbCreate of the
 * same parameters and declares ReferencedServiceException and SQLException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.ReferencedServiceException;

import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface StandardNormalProbabilityDistributionJDBCHome extends EJBHome 
{
  public StandardNormalProbabilityDistributionJDBC create() throws RemoteException, SQLException, ReferencedServiceException, CreateException;
  /**
   * The serviceServiceReference group comes first, then the service group, each as name, URL,
   * login context, service context and Properties.
   */
  public StandardNormalProbabilityDistributionJDBC create(String serviceServiceReference, String serviceServiceReferenceURL, String serviceServiceReferenceLoginContext, String serviceServiceReferenceServiceContext, java.util.Properties serviceServiceReferenceLoginContextData, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, ReferencedServiceException, CreateException;
  public StandardNormalProbabilityDistributionJDBC create(String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, ReferencedServiceException, CreateException;
}
