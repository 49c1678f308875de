/*
 * Checked exception for the pricing API; wrapping an Exception keeps only its toString() text, not
 * the cause.
 */
package com.syvodex.ejb.finance.bonds.pricing;

public class InterestDerivativesDemoException
extends Exception {

  public InterestDerivativesDemoException() {
  }

  public InterestDerivativesDemoException(String s) {
    super(s);
  }

  public  InterestDerivativesDemoException(Exception e) {
    super(e.toString());
  }
  
}
