package com.syvodex.ejb.finance.portfolio;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the Markowitz component. create returns a new remote Markowitz; all instances draw
 * on the same call budget.
 */
public interface MarkowitzHome extends EJBHome {

  public Markowitz create()
    throws CreateException, RemoteException;
}
