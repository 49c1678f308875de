/*
 * Home interface whose create() builds a bean backed by a normal distribution with mean 0 and
 * variance 1.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface StandardNormalProbabilityDistributionHome extends javax.ejb.EJBHome {
	
  StandardNormalProbabilityDistribution create()
          throws ReferencedServiceException, javax.ejb.CreateException, java.rmi.RemoteException;
}
