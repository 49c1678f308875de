package com.syvodex.ejb.finance.bonds;

import javax.ejb.EJBLocalHome;

/** 
  * Local Home Interface
  * @see com.syvodex.ejb.finance.bonds.DurationConvexityLocal
  * @see com.syvodex.ejb.finance.bonds.DurationConvexityLocalHome
  */
  
public interface DurationConvexityLocalHome extends EJBLocalHome
{
  /**
   * Returns a local reference to the bean; failures surface as CreateException.
   */
  public DurationConvexityLocal create() throws javax.ejb.CreateException;
}
