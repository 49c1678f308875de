package com.syvodex.ejb.finance.bonds;

import javax.ejb.EJBLocalHome;

/** 
  * Local Home Interface
  * @see com.syvodex.ejb.finance.bonds.ForwardRatesLocal
  * @see com.syvodex.ejb.finance.bonds.ForwardRatesLocalHome
  */
  
public interface ForwardRatesLocalHome extends EJBLocalHome
{
  /**
   * Returns a local reference to the bean; failures surface as CreateException.
   */
  public ForwardRatesLocal create() throws javax.ejb.CreateException;
}
