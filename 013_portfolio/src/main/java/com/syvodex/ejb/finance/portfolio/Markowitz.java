package com.syvodex.ejb.finance.portfolio;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of the stateful Markowitz component: minimum-variance portfolios within weight
 * bounds, a sampled efficient frontier, and the frontier point an investor's utility table
 * prefers. The bounds, the utility table and the frontier points stay with the instance, so
 * setConstraints comes first and calculateEfficientFrontier before the frontier queries. Each call
 * spends one of the 800 calls shared by every instance.
 */
public interface Markowitz extends EJBObject {

  public void setConstraints(double[] minWeight, double[] maxWeight)
    throws MarkowitzDemoException, RemoteException;

  public double[] efficientFrontier(double targetReturn, double[][] covariance,
    double[] expectedReturns, double tolerance)
    throws PortfolioException, MarkowitzDemoException, RemoteException;

  public void calculateEfficientFrontier(double[][] covariance, double[] expectedReturns,
    int sectionPoints, double tolerance)
    throws PortfolioException, MarkowitzDemoException, RemoteException;

  public double[] portfolioRisksEfficientFrontier(double[][] covariance)
    throws MarkowitzDemoException, RemoteException;

  public double[] expectedReturnEfficientFrontier()
    throws MarkowitzDemoException, RemoteException;

  public void setUtilityFunctionInterp(double[] riskValues, double[] utilityValues)
    throws MarkowitzDemoException, RemoteException;

  public double minFrontierReturn(double[] expectedReturns)
    throws MarkowitzDemoException, RemoteException;

  public double maxFrontierReturn(double[] expectedReturns)
    throws MarkowitzDemoException, RemoteException;

  public double[] optimalPortfolioMaxExpected(double minReturn, double maxReturn,
    double[][] covariance)
    throws PortfolioException, MarkowitzDemoException, RemoteException;
}
