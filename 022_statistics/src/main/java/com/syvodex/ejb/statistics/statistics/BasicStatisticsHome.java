/*
 * Remote home whose two create methods correspond to the bean's two ejbCreate methods, starting
 * either with no data set or with a given array.
 */
package com.syvodex.ejb.statistics.statistics;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface BasicStatisticsHome extends EJBHome {

  BasicStatistics create()
      throws CreateException, RemoteException, BasicStatisticsDemoException;

  BasicStatistics create(double[] data)
      throws CreateException, RemoteException, BasicStatisticsDemoException;
}
