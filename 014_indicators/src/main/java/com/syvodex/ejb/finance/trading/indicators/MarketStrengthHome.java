package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * create() takes no arguments, so the four prices go with each call.
 */
public interface MarketStrengthHome
   extends EJBHome {
  // this is the factory method for creating instances of the EJB
  MarketStrength create()
    throws CreateException, RemoteException;
}
