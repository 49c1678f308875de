package com.syvodex.ejb.finance.portfolio;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the EasyOptimal component. create returns a new remote EasyOptimal; all instances draw
 * on the same call budget.
 */
public interface EasyOptimalHome extends EJBHome {

  public EasyOptimal create()
    throws CreateException, RemoteException;
}
