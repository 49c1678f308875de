/*
 * EJB home interface that creates ParetoProbabilityDistributionJDBC remote objects through six
 * create overloads, which the container routes to matching bean ejbCreate methods. Half pass scale
 * and shape and half pass none. Each half offers no service data, one service group of five
 * values, or two groups with serviceServiceReference before service. Only the scale-and-shape
 * overloads declare ParetoProbabilityDistributionException, and every overload declares
 * SQLException, so callers must handle it from creation itself.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.ParetoProbabilityDistributionDemoException;
import com.syvodex.ejb.statistics.pdistributions.ParetoProbabilityDistributionException;

import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ParetoProbabilityDistributionJDBCHome extends EJBHome 
{
  public ParetoProbabilityDistributionJDBC create() throws RemoteException, SQLException, CreateException, ParetoProbabilityDistributionDemoException;
  public ParetoProbabilityDistributionJDBC create(String serviceServiceReference, String serviceServiceReferenceURL, String serviceServiceReferenceLoginContext, String serviceServiceReferenceServiceContext, java.util.Properties serviceServiceReferenceLoginContextData, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, CreateException, ParetoProbabilityDistributionDemoException;
  public ParetoProbabilityDistributionJDBC create(String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, CreateException, ParetoProbabilityDistributionDemoException;
  /**
   * scale comes before shape and both are double, so the compiler cannot catch them passed in
   * reverse order.
   */
  public ParetoProbabilityDistributionJDBC create(double scale, double shape) throws RemoteException, SQLException, ParetoProbabilityDistributionException, CreateException, ParetoProbabilityDistributionDemoException;
  /**
   * Twelve parameters: scale and shape, then the serviceServiceReference group of five, then the
   * service group of five. Each group is name, URL, login context, service context and login
   * Properties.
   */
  public ParetoProbabilityDistributionJDBC create(double scale, double shape, String serviceServiceReference, String serviceServiceReferenceURL, String serviceServiceReferenceLoginContext, String serviceServiceReferenceServiceContext, java.util.Properties serviceServiceReferenceLoginContextData, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, ParetoProbabilityDistributionException, CreateException, ParetoProbabilityDistributionDemoException;
  public ParetoProbabilityDistributionJDBC create(double scale, double shape, String service, String serviceURL, String serviceLoginContext, String serviceServiceContext, java.util.Properties serviceLoginContextData) throws RemoteException, SQLException, ParetoProbabilityDistributionException, CreateException, ParetoProbabilityDistributionDemoException;
}
