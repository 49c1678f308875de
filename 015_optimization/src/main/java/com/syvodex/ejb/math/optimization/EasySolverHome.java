/*
 * Remote home through which clients create EasySolver instances; creation can fail with
 * CreateException, RemoteException or EasySolverDemoException.
 */
package com.syvodex.ejb.math.optimization;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface EasySolverHome extends EJBHome {
    public EasySolver create() throws CreateException, RemoteException, EasySolverDemoException;
}
