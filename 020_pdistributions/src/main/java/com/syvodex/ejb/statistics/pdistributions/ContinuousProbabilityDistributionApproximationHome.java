/*
 * Home interface through which clients create the continuous approximation component, either empty
 * or from real-valued midpoints with integer frequencies; both create calls declare the demo
 * exception as well as the usual EJB creation failures.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ContinuousProbabilityDistributionApproximationHome
extends EJBHome {

  public ContinuousProbabilityDistributionApproximation create()
  throws CreateException, RemoteException,
         ContinuousProbabilityDistributionApproximationDemoException;

  public ContinuousProbabilityDistributionApproximation create(
                  double[] midpoints, int[] frequencies)
  throws ProbabilityDistributionApproximationException,
         CreateException, RemoteException,
         ContinuousProbabilityDistributionApproximationDemoException;

}
