/*
 * Home interface whose two create calls reach the matching ejbCreate methods of
 * DataPresentationBean, with or without a data set and boundaries.
 */
package com.syvodex.ejb.statistics.statistics;

public interface DataPresentationHome extends javax.ejb.EJBHome {
  public DataPresentation create() throws javax.ejb.CreateException, java.rmi.RemoteException, DataPresentationDemoException;
  public DataPresentation create(double[] ds, double[] bi) throws javax.ejb.CreateException, java.rmi.RemoteException, DataPresentationDemoException;
}
