/*
 * Home interface creating the discrete component, either empty or from integer midpoints and
 * frequencies; the data form fails with ProbabilityDistributionApproximationException when the
 * frequencies sum to zero.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface DiscreteProbabilityDistributionApproximationHome
extends EJBHome {

  public DiscreteProbabilityDistributionApproximation create()
  throws CreateException, RemoteException, DiscreteProbabilityDistributionApproximationDemoException;

  public DiscreteProbabilityDistributionApproximation create(
                  int[] midpoints, int[] frequencies)
  throws ProbabilityDistributionApproximationException,
       CreateException, RemoteException, DiscreteProbabilityDistributionApproximationDemoException;

}
