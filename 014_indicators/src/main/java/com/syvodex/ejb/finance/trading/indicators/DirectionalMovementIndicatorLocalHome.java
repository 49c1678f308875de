package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local factory; create() throws only CreateException, never RemoteException.
 */
public interface DirectionalMovementIndicatorLocalHome
  extends EJBLocalHome {
  // this is the factory method for creating instances of the EJB
  DirectionalMovementIndicatorLocal create()
    throws CreateException;
}
