package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * The PoissonProbabilityDistribution type is decribed by just one parameter, the mean.
 * This parameter defines all the characteristics of the distribution. Each time you
 * call one of the <i>methods</i> of the PoissonProbabilityDistribution component, it
 * debits your demo credits by one. You may use up to 900 credits. After that the
 * component will throw a PoissonProbabilityDistributionDemoException exception reporting
 * that you need to either restart your application server or redeploy the J2EE application.
 */
public interface PoissonProbabilityDistribution extends EJBObject {


  /**
   * Every method declares RemoteException, as EJB remote interfaces require. Each also declares
   * the demo exception because every call spends one of the Poisson bean's 900 credits.
   */
  public void setMean(double mean) throws PoissonProbabilityDistributionDemoException, RemoteException;
  

  public double getMean() throws PoissonProbabilityDistributionDemoException, RemoteException;
    
  
  /**
   * probability and probabilityUp take long but cumulativeProbability takes int, so an int
   * argument is widened for the first two.
   */
  public double probability(long x) throws PoissonProbabilityDistributionException, 
  PoissonProbabilityDistributionDemoException, RemoteException;
  
  
  public double cumulativeProbability(int x) throws PoissonProbabilityDistributionException,
  PoissonProbabilityDistributionDemoException, RemoteException;
  
  
  public double probabilityUp(long x) throws
  PoissonProbabilityDistributionException, PoissonProbabilityDistributionDemoException, RemoteException;
  
  
  public double getVariance() throws PoissonProbabilityDistributionDemoException, RemoteException;

  
  /**
   * inverse returns the smallest k whose cumulative probability exceeds the given probability.
   */
  public int inverse(double probability) throws PoissonProbabilityDistributionException,
  PoissonProbabilityDistributionDemoException, RemoteException;
  
  
  public int getRandomNumber() throws PoissonProbabilityDistributionException, PoissonProbabilityDistributionDemoException, RemoteException;
  
  
  public int[] getRandomNumbers(int count) throws PoissonProbabilityDistributionException, PoissonProbabilityDistributionDemoException, RemoteException;
  
 
}
