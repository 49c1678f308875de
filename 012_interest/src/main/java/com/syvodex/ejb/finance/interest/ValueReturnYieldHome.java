/*
 * Home interface the container implements, where create() returns a ValueReturnYield remote
 * reference.
 */
package com.syvodex.ejb.finance.interest;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ValueReturnYieldHome extends EJBHome {

 public ValueReturnYield create() throws CreateException, RemoteException;

}
