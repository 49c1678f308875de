package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local factory for BollingerBandsLocal; create() declares no RemoteException.
 */
public interface BollingerBandsLocalHome
  extends EJBLocalHome {
  // this is the factory method for creating instances of the EJB
  BollingerBandsLocal create()
    throws CreateException;
}
