/*
 * Remote business interface of a Pareto distribution bean with parameters A and B. It covers
 * setting and reading them, interval and tail probabilities, density, mean and variance, inverses
 * and random draws. Every method can raise the demo exception alongside RemoteException.
 * setParameterA, the probability and density methods and the inverses also declare the domain
 * exception, while setParameterB and the getters do not.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ParetoProbabilityDistribution extends EJBObject
{
  public void setParameterA(double A) throws ParetoProbabilityDistributionException,
    ParetoProbabilityDistributionDemoException, RemoteException;

  public double getParameterA() throws ParetoProbabilityDistributionDemoException,
    RemoteException;

  public void setParameterB(double B)
    throws ParetoProbabilityDistributionDemoException, RemoteException;

  public double getParameterB() throws ParetoProbabilityDistributionDemoException,
    RemoteException;

  public double probability(double from)
    throws ParetoProbabilityDistributionException,
      ParetoProbabilityDistributionDemoException, RemoteException;

  public double probabilityUp(double from)
    throws ParetoProbabilityDistributionException,
      ParetoProbabilityDistributionDemoException, RemoteException;

  public double probability(double from, double to)
    throws ParetoProbabilityDistributionException,
      ParetoProbabilityDistributionDemoException, RemoteException;

  public double densityFunction(double at)
    throws ParetoProbabilityDistributionException,
      ParetoProbabilityDistributionDemoException, RemoteException;

  public double getMean() throws ParetoProbabilityDistributionDemoException,
    RemoteException;

  public double getVariance()
    throws ParetoProbabilityDistributionDemoException, RemoteException;

  /**
   * The one-argument form leaves the accuracy and step limit to the implementing bean.
   */
  public double inverse(double probability)
    throws ParetoProbabilityDistributionException,
      ParetoProbabilityDistributionDemoException, RemoteException;

  // accuracy e.g. 0.00000001
  public double inverse(double probability, double accuracy, int maxIterations)
    throws ParetoProbabilityDistributionException,
      ParetoProbabilityDistributionDemoException, RemoteException;

  public double inverseFromValue(double probability, double from)
    throws ParetoProbabilityDistributionException,
      ParetoProbabilityDistributionDemoException, RemoteException;

  public double getRandomValue() throws ParetoProbabilityDistributionDemoException,
    RemoteException;

  /**
   * Unlike getRandomValue, this form declares the domain exception, so a bad count or a failed
   * draw can reach the caller.
   */
  public double[] getRandomValues(int numberOfValues)
    throws ParetoProbabilityDistributionException,
      ParetoProbabilityDistributionDemoException, RemoteException;
}
