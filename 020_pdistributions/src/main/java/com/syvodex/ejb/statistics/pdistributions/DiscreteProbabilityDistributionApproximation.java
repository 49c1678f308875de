/*
 * Remote interface of the discrete approximation component: clients store integer class midpoints
 * and their frequencies, then ask how far the relative frequencies lie from a fitted Binomial or
 * Poisson distribution. In the bean shown, each call spends one unit of a shared demo budget and
 * throws the demo exception once it is spent, and the error calls need both arrays set.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface DiscreteProbabilityDistributionApproximation
extends EJBObject {

  public void setMidpoints(int[] mcls)
  throws DiscreteProbabilityDistributionApproximationDemoException,
         RemoteException;

  public int[] getMidpoints()
  throws DiscreteProbabilityDistributionApproximationDemoException,
         RemoteException;

  /**
   * In the bean, a frequency array summing to zero is rejected and the former frequencies stay in
   * place.
   */
  public void setFrequencies(int[] fcls)
  throws ProbabilityDistributionApproximationException,
         DiscreteProbabilityDistributionApproximationDemoException,
         RemoteException;

  public int[] getFrequencies()
  throws DiscreteProbabilityDistributionApproximationDemoException,
         RemoteException;

  /**
   * Also throws when the data's mean and variance give no binomial with enough trials to reach the
   * largest midpoint.
   */
  public double errorApproximationToBinomialProbabilityDistribution()
  throws ProbabilityDistributionApproximationException,
         DiscreteProbabilityDistributionApproximationDemoException,
         RemoteException;

  public double errorApproximationToPoissonProbabilityDistribution()
  throws ProbabilityDistributionApproximationException,
         DiscreteProbabilityDistributionApproximationDemoException,
         RemoteException;

}
