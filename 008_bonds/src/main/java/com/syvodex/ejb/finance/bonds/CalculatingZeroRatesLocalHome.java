/*
 * Local home for the zero-rate bean; create() returns a CalculatingZeroRatesLocal and throws
 * CreateException when no instance can be made.
 */
package com.syvodex.ejb.finance.bonds;

import javax.ejb.EJBLocalHome;

/** 
  * Local Home Interface
  * @see com.syvodex.ejb.finance.bonds.CalculatingZeroRatesLocal
  * @see com.syvodex.ejb.finance.bonds.CalculatingZeroRatesLocalHome
  */
  
public interface CalculatingZeroRatesLocalHome extends EJBLocalHome
{
  public CalculatingZeroRatesLocal create() throws javax.ejb.CreateException;
}
