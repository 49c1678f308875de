/*
 * Checked exception that ValueReturnYieldBean throws from payUp once its static credit counter
 * reaches zero.
 */
package com.syvodex.ejb.finance.interest;

public class ValueReturnYieldDemoException extends java.lang.Exception {

  public ValueReturnYieldDemoException() {
  }

  public ValueReturnYieldDemoException( String message ) {
   super( message );
  }

  /**
   * Keeps only the text of e, which is not chained as the cause.
   */
  public ValueReturnYieldDemoException( Exception e ) {
   super( e.toString() );
  }

}
