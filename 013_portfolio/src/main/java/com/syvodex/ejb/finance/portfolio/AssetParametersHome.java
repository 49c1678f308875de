package com.syvodex.ejb.finance.portfolio;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the AssetParameters component. create returns a new remote AssetParameters; all instances draw
 * on the same call budget.
 */
public interface AssetParametersHome extends EJBHome {

  public AssetParameters create()
    throws CreateException, RemoteException;
}
