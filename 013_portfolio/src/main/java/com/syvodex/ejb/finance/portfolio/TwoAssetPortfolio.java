package com.syvodex.ejb.finance.portfolio;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of the TwoAssetPortfolio component: risk and return of a mix of two assets (a stock
 * and a bond). Each call spends one of the 450 calls shared by every instance.
 */
public interface TwoAssetPortfolio extends EJBObject {

  public double correlationCoef(double covariance, double sigmaX, double sigmaY)
    throws TwoAssetPortfolioDemoException, RemoteException;

  public double covariance(double[] returns, double[] seriesX, double[] seriesY)
    throws TwoAssetPortfolioDemoException, RemoteException;

  public double covariance(double[] seriesX, double[] seriesY)
    throws TwoAssetPortfolioDemoException, RemoteException;

  public double standardDeviation(double[] serieX, double[] serieY)
    throws TwoAssetPortfolioDemoException, RemoteException;

  public double standardDeviation(double[] serie)
    throws TwoAssetPortfolioDemoException, RemoteException;

  public double portfolio2Variance(double weightStock, double sigmaStock, double sigmaBond,
    double correlationCoef)
    throws TwoAssetPortfolioDemoException, RemoteException;

  public double portfolio2Risk(double weightStock, double sigmaStock, double sigmaBond,
    double covariance)
    throws TwoAssetPortfolioDemoException, RemoteException;

  public double portfolio2Return(double weightStock, double retStock, double retBond)
    throws TwoAssetPortfolioDemoException, RemoteException;

  public double weight2MinimizeRisk(double sigmaStock, double sigmaBond, double correlationCoef)
    throws TwoAssetPortfolioDemoException, RemoteException;
}
