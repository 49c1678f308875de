/*
 * Remote interface of a hypergeometric distribution component configured by three counts: trials,
 * total elements and elements labeled success. Clients set each count, read it back, and ask for
 * the probability of x successes. The setters and probability may throw the checked exception for
 * rejected values. All seven methods declare the demo exception and RemoteException.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface HyperGeometricProbabilityDistribution
extends EJBObject {

  public void setNumberOfTrials(int n)
  throws HyperGeometricProbabilityDistributionException,
         HyperGeometricProbabilityDistributionDemoException,
         RemoteException;

  public int getNumberOfTrials()
  throws HyperGeometricProbabilityDistributionDemoException,
         RemoteException;

  public void setNumberOfElements(int nd)
  throws HyperGeometricProbabilityDistributionException,
         HyperGeometricProbabilityDistributionDemoException,
         RemoteException;

  public int getNumberOfElements()
  throws HyperGeometricProbabilityDistributionDemoException,
         RemoteException;

  public void setNumberOfElementsLabeledSuccess(int nnd)
  throws HyperGeometricProbabilityDistributionException,
         HyperGeometricProbabilityDistributionDemoException,
         RemoteException;

  public int getNumberOfElementsLabeledSuccess()
  throws HyperGeometricProbabilityDistributionDemoException,
         RemoteException;

  public double probability(int x)
  throws HyperGeometricProbabilityDistributionException,
         HyperGeometricProbabilityDistributionDemoException,
         RemoteException;

}
