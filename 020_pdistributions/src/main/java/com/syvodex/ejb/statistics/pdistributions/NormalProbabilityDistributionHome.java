/*
 * Home interface whose two create methods match the bean's two ejbCreate methods. The second
 * throws when the variance is negative.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface NormalProbabilityDistributionHome extends EJBHome
{
  public NormalProbabilityDistribution create()
    throws CreateException, RemoteException,
      NormalProbabilityDistributionDemoException;

  public NormalProbabilityDistribution create(double mean, double variance)
    throws NormalProbabilityDistributionException,
      CreateException, RemoteException,
      NormalProbabilityDistributionDemoException;
}
