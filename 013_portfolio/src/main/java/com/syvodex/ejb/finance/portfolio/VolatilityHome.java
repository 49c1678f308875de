package com.syvodex.ejb.finance.portfolio;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the Volatility component. create returns a new remote Volatility; all instances draw
 * on the same call budget.
 */
public interface VolatilityHome extends EJBHome {

  public Volatility create()
    throws CreateException, RemoteException;
}
