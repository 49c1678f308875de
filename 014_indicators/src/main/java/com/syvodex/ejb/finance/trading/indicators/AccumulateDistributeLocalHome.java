package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local factory; unlike AccumulateDistributeHome, create() declares no RemoteException.
 */
public interface AccumulateDistributeLocalHome
  extends EJBLocalHome {
  // this is the factory method for creating instances of the EJB
  AccumulateDistributeLocal create()
    throws CreateException;
}
