package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local factory for StochasticsLocal; create() declares only CreateException.
 */
public interface StochasticsLocalHome
   extends EJBLocalHome {
  // this is the factory method for creating instances of the EJB
  StochasticsLocal create() 
    throws CreateException;
}
