package com.syvodex.ejb.finance.portfolio;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the TwoAssetPortfolio component. create returns a new remote TwoAssetPortfolio; all instances draw
 * on the same call budget.
 */
public interface TwoAssetPortfolioHome extends EJBHome {

  public TwoAssetPortfolio create()
    throws CreateException, RemoteException;
}
