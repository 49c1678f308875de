/*
 * Remote interface to the standard normal session bean, which answers each call through one helper
 * object per bean instance. Every call first takes one unit from a counter of 800 that all
 * instances of the bean class share, so even a call that then fails uses a unit. Once the counter
 * is at zero, the call throws the DemoException instead. Methods that declare
 * ReferencedServiceException are passed on to a NormalProbabilityDistribution bean created with
 * mean 0 and variance 1. The estimation, conversion and random methods are computed locally.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface StandardNormalProbabilityDistribution extends javax.ejb.EJBObject {
  
  double probability(final double lowerBound, 
                            final double upperBound)
          throws ReferencedServiceException,
                 StandardNormalProbabilityDistributionDemoException,
                 java.rmi.RemoteException;
  
  double probabilityDown(final double upperBound)
          throws ReferencedServiceException,
                 StandardNormalProbabilityDistributionDemoException,
                 java.rmi.RemoteException;
  
  double probabilityUp(final double lowerBound)
          throws ReferencedServiceException,
                 StandardNormalProbabilityDistributionDemoException,
                 java.rmi.RemoteException;
  
  /**
   * Adds or subtracts polynomial estimates of the area between 0 and each bound. For -1 and 1 the
   * signs differ, so 0.3413 + 0.3413 gives about 0.6827.
   */
  double probabilityEstimation(final double lowerBound, 
                            final double upperBound)
          throws StandardNormalProbabilityDistributionDemoException,
                 java.rmi.RemoteException;
  
  /**
   * Adds the 0-to-|x| estimate to 0.5 for a bound of zero or more, and subtracts it for a negative
   * bound; a bound of 1 gives about 0.8413.
   */
  double probabilityDownEstimation(final double upperBound)
          throws StandardNormalProbabilityDistributionDemoException,
                 java.rmi.RemoteException;
  
  double probabilityUpEstimation(final double lowerBound)
          throws StandardNormalProbabilityDistributionDemoException,
                 java.rmi.RemoteException;
  
  double densityFunction(final double x)
          throws ReferencedServiceException,
                 StandardNormalProbabilityDistributionDemoException,
                 java.rmi.RemoteException;
  
  double getMean()
          throws ReferencedServiceException,
                 StandardNormalProbabilityDistributionDemoException,
                 java.rmi.RemoteException;
  
  double getVariance()
          throws ReferencedServiceException,
                 StandardNormalProbabilityDistributionDemoException,
                 java.rmi.RemoteException;
  
  /**
   * Computes (X - Mean) / Deviation, so Mean 10, Deviation 2 and X 14 give 2; a Deviation of
   * exactly zero throws.
   */
  double convertToSND(final double Mean, 
                                        final double Deviation, 
                                        final double X) 
          throws NormalProbabilityDistributionException,
                 StandardNormalProbabilityDistributionDemoException,
                 java.rmi.RemoteException;
  
  /**
   * A NormalProbabilityDistributionException from the referenced bean passes through unchanged,
   * and any other failure there becomes a ReferencedServiceException.
   */
  double inverse(final double Probability)
          throws NormalProbabilityDistributionException,
                 ReferencedServiceException,
                 StandardNormalProbabilityDistributionDemoException,
                 java.rmi.RemoteException;
  
  double inverse(final double Probability, 
                            final double MinimalValue,
                            final int Iterations)
          throws NormalProbabilityDistributionException,
                 ReferencedServiceException,
                 StandardNormalProbabilityDistributionDemoException,
                 java.rmi.RemoteException;
  
  double inverseFromValue(final double Probability, 
                            final double InitialValue)
          throws NormalProbabilityDistributionException,
                 ReferencedServiceException,
                 StandardNormalProbabilityDistributionDemoException,
                 java.rmi.RemoteException;
  
  double inverseAroundMean(final double Probability)
           throws NormalProbabilityDistributionException,
                  ReferencedServiceException,
                  StandardNormalProbabilityDistributionDemoException,
                  java.rmi.RemoteException;
  
  /**
   * Any failure gives Double.NaN rather than an exception.
   */
  double getRandomValue()       
          throws StandardNormalProbabilityDistributionDemoException,
                 java.rmi.RemoteException;
  
  /**
   * Each value is the sum of twelve Math.random() draws minus 6, so it lies in [-6, 6) with mean 0
   * and variance 1; an n below 1 throws.
   */
  double[] getRandomValues(final int n)            
          throws NormalProbabilityDistributionException,
                 StandardNormalProbabilityDistributionDemoException,
                 java.rmi.RemoteException;
}
