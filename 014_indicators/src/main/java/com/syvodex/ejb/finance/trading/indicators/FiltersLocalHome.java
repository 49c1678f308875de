package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local factory for FiltersLocal; create() declares no RemoteException.
 */
public interface FiltersLocalHome
  extends EJBLocalHome {
  // this is the factory method for creating instances of the EJB
  FiltersLocal create()
    throws CreateException;
}
