/*
 * Remote home through which clients create LinearProgramming instances; creation can fail only
 * with CreateException or RemoteException.
 */
package com.syvodex.ejb.math.optimization.linearprogramming;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface LinearProgrammingHome
    extends EJBHome{
    public LinearProgramming create()
        throws CreateException, RemoteException;
}
