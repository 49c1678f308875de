package com.syvodex.ejb.statistics.statistics;

/** This exception is thrown when the demo version of the application expires.
  */
public class GroupedDataDemoException extends java.lang.Exception {
  public GroupedDataDemoException(){}
  public GroupedDataDemoException(String s){ super(s); } 
  /**
   * Only the text of e is kept; it is not attached as a cause.
   */
  public GroupedDataDemoException(java.lang.Exception e){ super(e.toString()); }
}
