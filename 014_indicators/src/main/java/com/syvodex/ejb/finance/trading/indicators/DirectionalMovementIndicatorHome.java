package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * create() takes no arguments, so prices and previous values go with each call.
 */
public interface DirectionalMovementIndicatorHome
   extends EJBHome {
  // this is the factory method for creating instances of the EJB
  DirectionalMovementIndicator create()
    throws CreateException, RemoteException;
}
