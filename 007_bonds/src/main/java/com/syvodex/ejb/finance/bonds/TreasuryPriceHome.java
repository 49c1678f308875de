/*
 * Home interface whose create returns a remote TreasuryPrice reference, or throws CreateException
 * or RemoteException.
 */
package com.syvodex.ejb.finance.bonds;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface TreasuryPriceHome
    extends
    EJBHome {
  public TreasuryPrice create ()
      throws
      CreateException,
      RemoteException;

}
