package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local factory for MeanReversionLocal; create() declares no RemoteException.
 */
public interface MeanReversionLocalHome
  extends EJBLocalHome {
  // this is the factory method for creating instances of the EJB
  MeanReversionLocal create()
    throws CreateException;
}
