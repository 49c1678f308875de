/*
 * Remote interface of an exponential distribution component described only by its mean. Clients
 * set a positive mean, then evaluate the density, the probability of an interval or of lying below
 * or above a point, the inverse distribution function, and random samples. The checked exception
 * signals rejected input such as a non-positive mean or a negative value. The demo exception
 * signals that the call budget is spent.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ExponentialProbabilityDistribution
extends EJBObject {

  public void setMean(double m)
  throws ExponentialProbabilityDistributionException,
         ExponentialProbabilityDistributionDemoException,
         RemoteException;

  public double densityFunction(double x)
  throws ExponentialProbabilityDistributionException,
         ExponentialProbabilityDistributionDemoException,
         RemoteException;

  /**
   * The bounds may come in either order, since the bean swaps them before checking that the lower
   * one is not negative.
   */
  public double probability(double a, double b)
  throws ExponentialProbabilityDistributionException,
         ExponentialProbabilityDistributionDemoException,
         RemoteException;

  public double probabilityDown(double x)
  throws ExponentialProbabilityDistributionException,
         ExponentialProbabilityDistributionDemoException,
         RemoteException;

  public double probabilityUp(double x)
  throws ExponentialProbabilityDistributionException,
         ExponentialProbabilityDistributionDemoException,
         RemoteException;

  public double getMean()
  throws ExponentialProbabilityDistributionDemoException,
         RemoteException;

  /**
   * Accepts probabilities from 0 to 1 and returns positive infinity for exactly 1.
   */
  public double inverse(double p)
  throws ExponentialProbabilityDistributionException,
         ExponentialProbabilityDistributionDemoException,
         RemoteException;

  public double getRandomValue()
  throws ExponentialProbabilityDistributionDemoException,
         RemoteException;

  /**
   * number must be at least 1.
   */
  public double[] getRandomValues(int number)
  throws ExponentialProbabilityDistributionException,
         ExponentialProbabilityDistributionDemoException,
         RemoteException;

}
