package com.syvodex.ejb.statistics.statistics;

/** This exception is thrown when the demo version of the application expires.
  */
public class DataPresentationDemoException extends java.lang.Exception {
  public DataPresentationDemoException(){}
  public DataPresentationDemoException(String s){ super(s); } 
  /**
   * Only the text of e is kept; it is not attached as a cause.
   */
  public DataPresentationDemoException(java.lang.Exception e){ super(e.toString()); }
}
