/*
 * Checked exception raised by the statistics bean once its shared call allowance is used up.
 */
package com.syvodex.ejb.statistics.statistics;

public class BasicStatisticsDemoException extends Exception {

  public BasicStatisticsDemoException() { super(); }
  public BasicStatisticsDemoException(String e) { super(e); }
  public BasicStatisticsDemoException(Exception e) { super(e.toString()); }
}
