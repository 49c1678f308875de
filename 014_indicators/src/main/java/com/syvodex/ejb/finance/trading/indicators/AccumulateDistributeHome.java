package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * create() takes no arguments, so all inputs are passed with each call.
 */
public interface AccumulateDistributeHome
   extends EJBHome {
  // this is the factory method for creating instances of the EJB
  AccumulateDistribute create() 
    throws CreateException, RemoteException;
}
