package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * create() takes no arguments, so the window and multiplier go with each call.
 */
public interface BollingerBandsHome
   extends EJBHome {
  // this is the factory method for creating instances of the EJB
  BollingerBands create() 
    throws CreateException, RemoteException;
}
