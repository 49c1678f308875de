package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * create() takes no arguments, so series and k values go with each call.
 */
public interface StochasticsHome
   extends EJBHome {
  // this is the factory method for creating instances of the EJB
  Stochastics create() 
    throws CreateException, RemoteException;
}
