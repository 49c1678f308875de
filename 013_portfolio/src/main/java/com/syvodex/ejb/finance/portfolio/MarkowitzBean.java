package com.syvodex.ejb.finance.portfolio;

import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateful session EJB of the Markowitz component. The weight bounds, the utility table and the
 * sampled frontier points are kept by the instance between calls.
 */
public class MarkowitzBean implements SessionBean {
  private MarkowitzImplementation innerReference = null;

  public void ejbCreate() {
    innerReference = new MarkowitzImplementation();
  }

  public void ejbActivate() throws RemoteException {}
  public void ejbPassivate() throws RemoteException {}
  public void ejbRemove() throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {}

  /**
   * Sets the lower and upper bound of each asset's weight for the later calls.
   */
  public void setConstraints(double[] minWeight, double[] maxWeight)
  throws MarkowitzDemoException {
    payUp();
    innerReference.setConstraints(minWeight, maxWeight);
  }

  /**
   * The minimum-variance weights, within the bounds and adding to 1, whose expected return is
   * targetReturn.
   * @exception PortfolioException if no portfolio within the bounds yields targetReturn.
   */
  public double[] efficientFrontier(double targetReturn, double[][] covariance,
  double[] expectedReturns, double tolerance)
  throws PortfolioException, MarkowitzDemoException {
    payUp();
    return innerReference.efficientFrontier(targetReturn, covariance, expectedReturns, tolerance);
  }

  /**
   * Samples and stores sectionPoints + 1 frontier points, from the return of the minimum-variance
   * portfolio within the bounds to the highest return the bounds allow.
   */
  public void calculateEfficientFrontier(double[][] covariance, double[] expectedReturns,
  int sectionPoints, double tolerance)
  throws PortfolioException, MarkowitzDemoException {
    payUp();
    innerReference.calculateEfficientFrontier(covariance, expectedReturns, sectionPoints,
        tolerance);
  }

  /** The risk (standard deviation) of each stored frontier point. */
  public double[] portfolioRisksEfficientFrontier(double[][] covariance)
  throws MarkowitzDemoException {
    payUp();
    return innerReference.portfolioRisksEfficientFrontier(covariance);
  }

  /** The expected return of each stored frontier point. */
  public double[] expectedReturnEfficientFrontier() throws MarkowitzDemoException {
    payUp();
    return innerReference.expectedReturnEfficientFrontier();
  }

  /**
   * Sets the investor's utility table: for each risk in riskValues (ascending), the return the
   * investor requires to bear it, in utilityValues.
   */
  public void setUtilityFunctionInterp(double[] riskValues, double[] utilityValues)
  throws MarkowitzDemoException {
    payUp();
    innerReference.setUtilityFunctionInterp(riskValues, utilityValues);
  }

  /** The lowest expected return among the stored frontier points. */
  public double minFrontierReturn(double[] expectedReturns) throws MarkowitzDemoException {
    payUp();
    return innerReference.minFrontierReturn(expectedReturns);
  }

  /** The highest expected return among the stored frontier points. */
  public double maxFrontierReturn(double[] expectedReturns) throws MarkowitzDemoException {
    payUp();
    return innerReference.maxFrontierReturn(expectedReturns);
  }

  /**
   * The weights of the stored frontier point, with a return between minReturn and maxReturn, that
   * the utility table prefers. The table is read as the return the investor requires for a risk,
   * interpolated linearly between its entries; the point chosen is the one whose return exceeds
   * the required return for its risk by the most. Points whose risk lies outside the table are
   * not rated.
   * @exception PortfolioException if no such point has a risk inside the table.
   */
  public double[] optimalPortfolioMaxExpected(double minReturn, double maxReturn,
  double[][] covariance) throws PortfolioException, MarkowitzDemoException {
    payUp();
    return innerReference.optimalPortfolioMaxExpected(minReturn, maxReturn, covariance);
  }

  /**
   * The frontier calculations, plus the utility table and the choice made with it.
   */
  private static class MarkowitzImplementation extends EfficientFrontier {
    private double[] riskValues;
    private double[] utilityValues;

    void setUtilityFunctionInterp(double[] riskValues, double[] utilityValues) {
      this.riskValues = riskValues.clone();
      this.utilityValues = utilityValues.clone();
    }

    double[] optimalPortfolioMaxExpected(double minReturn, double maxReturn,
    double[][] covariance) throws PortfolioException {
      double[] best = null;
      double bestSurplus = Double.NEGATIVE_INFINITY;
      for (int i = 0; i < frontierWeights.length; i++) {
        if (frontierReturns[i] < minReturn || frontierReturns[i] > maxReturn) continue;
        double surplus;
        try {
          surplus = frontierReturns[i] - interpolate(risk(frontierWeights[i], covariance),
              riskValues, utilityValues);
        }
        catch (InterpolationException e) {
          continue;
        }
        if (surplus > bestSurplus) {
          bestSurplus = surplus;
          best = frontierWeights[i];
        }
      }
      if (best == null)
        throw new PortfolioException("No frontier point between the returns " + minReturn +
            " and " + maxReturn + " has a risk inside the utility table");
      return best.clone();
    }
  }

  // Demo limit: number of calls left before the component refuses to work
  private static int creditsLeft = 800;

  /**
   * Every business method calls this first. The count is static, so all instances loaded by the
   * same class loader share the 800 calls until the class is loaded again.
   */
  private void payUp() throws MarkowitzDemoException {
    if (creditsLeft == 0)
      throw new MarkowitzDemoException("The demo version of the `Markowitz' EJB component became unavailable after 800 method invocations. In order to pick up where you left off you may either restart your Application Server or redeploy the J2EE Application.");
    else
      creditsLeft--;
  }
}
