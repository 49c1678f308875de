/*
 * Declares the remote methods a client reaches through the object that AssetParametersHome.create
 * returns. Every method declares AssetParametersDemoException for an exhausted call budget and
 * RemoteException for a failed remote call. Several calculations come as an overloaded pair, one
 * taking a weight array and one without, so the caller picks weighting by arity. Arrays cross the
 * remote boundary by value, so changes the component makes to an argument are not seen by the
 * caller.
 */
package com.syvodex.ejb.finance.portfolio;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of the AssetParameters component: returns from prices and back, covariances,
 * volatilities and expected returns of assets and portfolios. Each call spends one of the 800
 * calls shared by every instance.
 */
public interface AssetParameters extends EJBObject {

  public double[][] relativeToAbsolute(double[][] index)
    throws AssetParametersDemoException, RemoteException;

  public double[][] absoluteToRelative(double[][] index)
    throws AssetParametersDemoException, RemoteException;

  /**
   * Swaps rows and columns of the return table, which switches it between a row-per-asset and a
   * row-per-period layout.
   */
  public double[][] transpose(double[][] returns)
    throws AssetParametersDemoException, RemoteException;

  public double covariance(double[] weight, double[] index1, double[] index2)
    throws AssetParametersDemoException, RemoteException;

  public double covariance(double[] index1, double[] index2)
    throws AssetParametersDemoException, RemoteException;

  public double[][] covarianceMatrix(double[] weight, double[][] returns)
    throws AssetParametersDemoException, RemoteException;

  public double[][] covarianceMatrix(double[][] returns)
    throws AssetParametersDemoException, RemoteException;

  public double volatility(double[] weight, double[] returns)
    throws AssetParametersDemoException, RemoteException;

  public double volatility(double[] returns)
    throws AssetParametersDemoException, RemoteException;

  public double portfolioVariance(double[] weight, double[][] returns)
    throws AssetParametersDemoException, RemoteException;

  public double portfolioRisk(double[] weight, double[][] returns)
    throws AssetParametersDemoException, RemoteException;

  public double expectedReturn(double[] weight, double[] returns)
    throws AssetParametersDemoException, RemoteException;

  public double expectedReturn(double[] returns)
    throws AssetParametersDemoException, RemoteException;

  /**
   * Returns one expected return per row of the table.
   */
  public double[] expectedReturns(double[][] returns)
    throws AssetParametersDemoException, RemoteException;

  /**
   * Takes expected returns per asset, such as the array from expectedReturns, rather than a return
   * history, so a history can be reduced once and reused for several weightings.
   */
  public double portfolioExpectedReturn(double[] weight, double[] expectedReturns)
    throws AssetParametersDemoException, RemoteException;

  public double intermediateValue(double upperVal, double lowerVal, double ratio)
    throws AssetParametersDemoException, RemoteException;
}
