/*
 * Home interface whose create calls reach GroupedDataBean's ejbCreate; the no-argument form starts
 * with empty midpoint and frequency arrays.
 */
package com.syvodex.ejb.statistics.statistics;

public interface GroupedDataHome extends javax.ejb.EJBHome {
  public GroupedData create() throws javax.ejb.CreateException, java.rmi.RemoteException, GroupedDataDemoException;
  public GroupedData create(double[] mcl, int[] fcl) throws javax.ejb.CreateException, java.rmi.RemoteException, GroupedDataDemoException;
}
