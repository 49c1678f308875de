package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * create() takes no arguments, so price series go with each call.
 */
public interface MeanReversionHome
   extends EJBHome {
  // this is the factory method for creating instances of the EJB
  MeanReversion create()
    throws CreateException, RemoteException;
}
