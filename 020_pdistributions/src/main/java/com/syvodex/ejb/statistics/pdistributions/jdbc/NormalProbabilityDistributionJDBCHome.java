/*
 * EJB home whose create overloads produce NormalProbabilityDistributionJDBC objects, each matched
 * by the container to a bean ejbCreate with identical parameters. Three overloads take no
 * distribution values, and three take mean and standardDerivation first. Within each trio the
 * choices are no service data, one five-value service group, or a serviceServiceReference group
 * followed by a service group. Only the mean-taking overloads declare
 * NormalProbabilityDistributionException, and unlike the binomial-approximation homes none
 * declares ReferencedServiceException.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.NormalProbabilityDistributionDemoException;
import com.syvodex.ejb.statistics.pdistributions.NormalProbabilityDistributionException;

import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface NormalProbabilityDistributionJDBCHome extends EJBHome 
{
  public NormalProbabilityDistributionJDBC create() throws RemoteException, SQLException, CreateException, NormalProbabilityDistributionDemoException;
  /**
   * Group order matters: the five serviceServiceReference values come first, then the five service
   * values. Each group is name, URL, login context, service context and login Properties.
   */
  public NormalProbabilityDistributionJDBC create(String serviceServiceReference, String serviceServiceReferenceURL, String serviceServiceReferenceLoginContext, String serviceServiceReferenceServiceContext, java.util.Properties serviceServiceReferenceLoginContextData, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, CreateException, NormalProbabilityDistributionDemoException;
  public NormalProbabilityDistributionJDBC create(String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, CreateException, NormalProbabilityDistributionDemoException;
  /**
   * mean and standardDerivation are both double and sit side by side, so a call with the two
   * swapped still compiles.
   */
  public NormalProbabilityDistributionJDBC create(double mean, double standardDerivation) throws RemoteException, SQLException, NormalProbabilityDistributionException, CreateException, NormalProbabilityDistributionDemoException;
  public NormalProbabilityDistributionJDBC create(double mean, double standardDerivation, String serviceServiceReference, String serviceServiceReferenceURL, String serviceServiceReferenceLoginContext, String serviceServiceReferenceServiceContext, java.util.Properties serviceServiceReferenceLoginContextData, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, NormalProbabilityDistributionException, CreateException, NormalProbabilityDistributionDemoException;
  public NormalProbabilityDistributionJDBC create(double mean, double standardDerivation, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, NormalProbabilityDistributionException, CreateException, NormalProbabilityDistributionDemoException;
}
