package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * create() takes no arguments, so prices are supplied with each call.
 */
public interface OscillatorsHome
   extends EJBHome {
  // this is the factory method for creating instances of the EJB
  Oscillators create() 
    throws CreateException, RemoteException;
}
