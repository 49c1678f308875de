package com.syvodex.ejb.finance.portfolio;

import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateful session EJB of the CapitalMarket component. The weight bounds and the sampled frontier
 * points are kept by the instance between calls.
 */
public class CapitalMarketBean implements SessionBean {
  private CapitalMarketImplementation innerReference = null;

  public void ejbCreate() {
    innerReference = new CapitalMarketImplementation();
  }

  public void ejbActivate() throws RemoteException {}
  public void ejbPassivate() throws RemoteException {}
  public void ejbRemove() throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {}

  /**
   * Sets the lower and upper bound of each asset's weight for the later calls.
   */
  public void setConstraints(double[] minWeight, double[] maxWeight)
  throws CapitalMarketDemoException {
    payUp();
    innerReference.setConstraints(minWeight, maxWeight);
  }

  /**
   * Samples and stores sectionPoints + 1 frontier points, from the return of the minimum-variance
   * portfolio within the bounds to the highest return the bounds allow.
   */
  public void calculateEfficientFrontier(double[][] covariance, double[] expectedReturns,
  int sectionPoints, double tolerance)
  throws PortfolioException, CapitalMarketDemoException {
    payUp();
    innerReference.calculateEfficientFrontier(covariance, expectedReturns, sectionPoints,
        tolerance);
  }

  /**
   * The weights of the market portfolio: the stored frontier point with the highest ratio of
   * expected return to risk.
   */
  public double[] marketPortfolio(double[][] covariance, double[] expectedReturns)
  throws CapitalMarketDemoException {
    payUp();
    return innerReference.marketPortfolio(covariance, expectedReturns);
  }

  /**
   * The expected return of a portfolio, taking each asset's expected return as the mean of its row
   * of returns in assetHistory.
   */
  public double marketPortfolioExpectedReturn(double[] weight, double[][] assetHistory)
  throws CapitalMarketDemoException {
    payUp();
    return innerReference.marketPortfolioExpectedReturn(weight, assetHistory);
  }

  /** The risk (standard deviation) of a portfolio. */
  public double marketPortfolioRisk(double[] weight, double[][] covariance)
  throws CapitalMarketDemoException {
    payUp();
    return EfficientFrontier.risk(weight, covariance);
  }

  /**
   * The share of the market portfolio in the portfolio on the capital market line with the target
   * return: (targetReturn - riskFreeReturn) / (marketReturn - riskFreeReturn). The rest is held in
   * the risk-free asset.
   */
  public double weightCML(double targetReturn, double marketReturn, double riskFreeReturn)
  throws CapitalMarketDemoException {
    payUp();
    return (targetReturn - riskFreeReturn) / (marketReturn - riskFreeReturn);
  }

  /**
   * The frontier calculations, plus the market portfolio found on the stored points.
   */
  private static class CapitalMarketImplementation extends EfficientFrontier {

    double[] marketPortfolio(double[][] covariance, double[] expectedReturns) {
      int best = 0;
      for (int i = 1; i < frontierWeights.length; i++)
        if (dot(frontierWeights[i], expectedReturns) / risk(frontierWeights[i], covariance) >
            dot(frontierWeights[best], expectedReturns) / risk(frontierWeights[best], covariance))
          best = i;
      return frontierWeights[best].clone();
    }

    double marketPortfolioExpectedReturn(double[] weight, double[][] assetHistory) {
      double result = 0;
      for (int i = 0; i < weight.length; i++) {
        double mean = 0;
        for (int t = 0; t < assetHistory[i].length; t++) mean += assetHistory[i][t];
        result += weight[i] * mean / assetHistory[i].length;
      }
      return result;
    }
  }

  // Demo limit: number of calls left before the component refuses to work
  private static int creditsLeft = 800;

  /**
   * Every business method calls this first. The count is static, so all instances loaded by the
   * same class loader share the 800 calls until the class is loaded again.
   */
  private void payUp() throws CapitalMarketDemoException {
    if (creditsLeft == 0)
      throw new CapitalMarketDemoException("The demo version of the `CapitalMarket' EJB component became unavailable after 800 method invocations. In order to pick up where you left off you may either restart your Application Server or redeploy the J2EE Application.");
    else
      creditsLeft--;
  }
}
