package com.syvodex.ejb.finance.bonds;

import javax.ejb.EJBLocalHome;

/** 
  * Local Home Interface
  * @see com.syvodex.ejb.finance.bonds.FixedInterestBondsLocal
  * @see com.syvodex.ejb.finance.bonds.FixedInterestBondsLocalHome
  */
  
public interface FixedInterestBondsLocalHome extends EJBLocalHome
{
  /**
   * Returns a local reference to the bean; failures surface as CreateException.
   */
  public FixedInterestBondsLocal create() throws javax.ejb.CreateException;
}
