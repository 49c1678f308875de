package com.syvodex.ejb.finance.bonds;

import javax.ejb.EJBLocalHome;

/** 
  * Local Home Interface
  * @see com.syvodex.ejb.finance.bonds.TreasuryPriceLocal
  * @see com.syvodex.ejb.finance.bonds.TreasuryPriceLocalHome
  */
  
public interface TreasuryPriceLocalHome extends EJBLocalHome
{
  /**
   * Returns a local reference to the bean; failures surface as CreateException.
   */
  public TreasuryPriceLocal create() throws javax.ejb.CreateException;
}
