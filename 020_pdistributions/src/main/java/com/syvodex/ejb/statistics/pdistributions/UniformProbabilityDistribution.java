/*
 * Remote interface for a uniform distribution whose interval is set with setInterval and read back
 * through getLowerBound and getUpperBound. Beside these it offers probability, density, moment and
 * random-sampling queries that match those of the standard normal interface. Every method declares
 * UniformProbabilityDistributionDemoException as well as RemoteException.
 */
package com.syvodex.ejb.statistics.pdistributions;

public interface UniformProbabilityDistribution extends javax.ejb.EJBObject {
  void setInterval(final double lowerLimit, 
                   final double upperLimit)
      throws UniformProbabilityDistributionDemoException,
             java.rmi.RemoteException;
  
  double getLowerBound()
      throws UniformProbabilityDistributionDemoException,
             java.rmi.RemoteException;
  
  double getUpperBound()
      throws UniformProbabilityDistributionDemoException,
             java.rmi.RemoteException;
  
  double probability(final double lowerLimit, 
                     final double upperLimit)
      throws UniformProbabilityDistributionDemoException,
             java.rmi.RemoteException;
  
  double probabilityDown(final double upperBound)
      throws UniformProbabilityDistributionDemoException,
             java.rmi.RemoteException;
  
  double probabilityUp(final double lowerBound)
      throws UniformProbabilityDistributionDemoException,
             java.rmi.RemoteException;
  
  double densityFunction(double x)
      throws UniformProbabilityDistributionDemoException,
             java.rmi.RemoteException;
  
  double getMean()
      throws UniformProbabilityDistributionDemoException,
             java.rmi.RemoteException;
  
  double getVariance()
      throws UniformProbabilityDistributionDemoException,
             java.rmi.RemoteException;   
  
  double getRandomValue()
      throws UniformProbabilityDistributionDemoException,
             java.rmi.RemoteException;
  
  /**
   * Only this method also declares NormalProbabilityDistributionException, the type the standard
   * normal bean throws when asked for fewer than one random value.
   */
  double[] getRandomValues(final int n)
      throws NormalProbabilityDistributionException,
             UniformProbabilityDistributionDemoException,
             java.rmi.RemoteException;
  
}
