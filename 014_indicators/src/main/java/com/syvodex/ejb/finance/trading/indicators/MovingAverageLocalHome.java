package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local factory for MovingAverageLocal; create() declares only CreateException.
 */
public interface MovingAverageLocalHome
  extends EJBLocalHome {
  // this is the factory method for creating instances of the EJB
  MovingAverageLocal create()
    throws CreateException;
}
