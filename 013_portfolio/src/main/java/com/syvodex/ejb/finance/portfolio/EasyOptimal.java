package com.syvodex.ejb.finance.portfolio;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of the EasyOptimal component: optimal portfolios for a target return, a target
 * risk, a utility table, and along the capital market line, worked out through the AssetParameters,
 * Markowitz, SolveFrontier and CapitalMarket components. The asset history has one row of returns
 * per asset. Each call spends one of the 250 calls shared by every instance.
 */
public interface EasyOptimal extends EJBObject {

  public double[] markowitzReturn(double expectedReturn, double[] minWeight, double[] maxWeight,
    double[][] securities, double tolerance)
    throws ReferencedServiceException, EasyOptimalDemoException, RemoteException;

  public double[] markowitzRisk(double risk, double[] minWeight, double[] maxWeight,
    double[][] securities, int sectionPoints, double tolerance)
    throws InterpolationException, ReferencedServiceException, EasyOptimalDemoException,
    RemoteException;

  public double[] markowitzUtility(double[] riskValues, double[] utilityValues,
    double[] minWeight, double[] maxWeight, double[][] securities, int sectionPoints,
    double tolerance)
    throws ReferencedServiceException, EasyOptimalDemoException, RemoteException;

  /** Returns the risk-free share in slot 0 and the scaled market weights after it. */
  public double[] capmReturn(double expectedReturn, double[][] securities, double[] minWeight,
    double[] maxWeight, double riskFreeReturn, int sectionPoints, double tolerance)
    throws ReferencedServiceException, EasyOptimalDemoException, RemoteException;

  /** Returns the risk-free share in slot 0 and the scaled market weights after it. */
  public double[] capmRisk(double risk, double[][] securities, double[] minWeight,
    double[] maxWeight, double riskFreeReturn, int sectionPoints, double tolerance)
    throws ReferencedServiceException, EasyOptimalDemoException, RemoteException;
}
