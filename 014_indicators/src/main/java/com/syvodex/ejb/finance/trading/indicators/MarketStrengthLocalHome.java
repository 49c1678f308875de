package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local factory; create() declares only CreateException.
 */
public interface MarketStrengthLocalHome
  extends EJBLocalHome {
  // this is the factory method for creating instances of the EJB
  MarketStrengthLocal create()
    throws CreateException;
}
