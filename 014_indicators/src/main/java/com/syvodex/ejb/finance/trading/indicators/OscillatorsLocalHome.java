package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local factory for OscillatorsLocal; create() declares no RemoteException.
 */
public interface OscillatorsLocalHome
  extends EJBLocalHome {
  // this is the factory method for creating instances of the EJB
  OscillatorsLocal create()
    throws CreateException;
}
