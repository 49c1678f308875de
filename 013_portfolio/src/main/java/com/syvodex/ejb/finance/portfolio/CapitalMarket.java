package com.syvodex.ejb.finance.portfolio;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of the stateful CapitalMarket component: the market portfolio on a sampled efficient
 * frontier within weight bounds, its return and risk, and the share of it that a portfolio on the
 * capital market line holds. setConstraints comes first and calculateEfficientFrontier before
 * marketPortfolio. Each call spends one of the 800 calls shared by every instance.
 */
public interface CapitalMarket extends EJBObject {

  public void setConstraints(double[] minWeight, double[] maxWeight)
    throws CapitalMarketDemoException, RemoteException;

  public void calculateEfficientFrontier(double[][] covariance, double[] expectedReturns,
    int sectionPoints, double tolerance)
    throws PortfolioException, CapitalMarketDemoException, RemoteException;

  public double[] marketPortfolio(double[][] covariance, double[] expectedReturns)
    throws CapitalMarketDemoException, RemoteException;

  public double marketPortfolioExpectedReturn(double[] weight, double[][] assetHistory)
    throws CapitalMarketDemoException, RemoteException;

  public double marketPortfolioRisk(double[] weight, double[][] covariance)
    throws CapitalMarketDemoException, RemoteException;

  public double weightCML(double targetReturn, double marketReturn, double riskFreeReturn)
    throws CapitalMarketDemoException, RemoteException;
}
