/*
 * Home interface creating the exponential component either with mean 1 or with a given mean, which
 * must be positive or creation throws.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ExponentialProbabilityDistributionHome
extends EJBHome {

  public ExponentialProbabilityDistribution create()
  throws CreateException, RemoteException,
         ExponentialProbabilityDistributionDemoException;

  public ExponentialProbabilityDistribution create(double m)
  throws ExponentialProbabilityDistributionException,
         CreateException, RemoteException,
         ExponentialProbabilityDistributionDemoException;

}
