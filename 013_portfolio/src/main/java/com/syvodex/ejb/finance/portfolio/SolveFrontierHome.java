package com.syvodex.ejb.finance.portfolio;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the SolveFrontier component. create returns a new remote SolveFrontier; all instances draw
 * on the same call budget.
 */
public interface SolveFrontierHome extends EJBHome {

  public SolveFrontier create()
    throws CreateException, RemoteException;
}
