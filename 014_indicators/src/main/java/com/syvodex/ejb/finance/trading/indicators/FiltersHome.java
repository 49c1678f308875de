package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * create() takes no arguments, so prices are passed with each call.
 */
public interface FiltersHome
   extends EJBHome {
  // this is the factory method for creating instances of the EJB
  Filters create() 
    throws CreateException, RemoteException;
}
