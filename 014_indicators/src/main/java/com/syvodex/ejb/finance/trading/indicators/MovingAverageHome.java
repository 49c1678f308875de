package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * create() takes no arguments, so each average gets its data with the call.
 */
public interface MovingAverageHome
   extends EJBHome {
  // this is the factory method for creating instances of the EJB
  MovingAverage create() 
    throws CreateException, RemoteException;
}
