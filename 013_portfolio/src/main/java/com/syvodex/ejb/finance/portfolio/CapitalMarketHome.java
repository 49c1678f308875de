package com.syvodex.ejb.finance.portfolio;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the CapitalMarket component. create returns a new remote CapitalMarket; all instances draw
 * on the same call budget.
 */
public interface CapitalMarketHome extends EJBHome {

  public CapitalMarket create()
    throws CreateException, RemoteException;
}
