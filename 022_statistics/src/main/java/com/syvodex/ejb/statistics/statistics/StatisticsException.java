package com.syvodex.ejb.statistics.statistics;

/** Thrown when Statistics calculations are not possible
  */
public class StatisticsException extends Exception {
  /**
   * Thrown by the frequency tables while the data set or boundaries are null.
   */
  public StatisticsException(String msg) {
    super(msg);
  }
}
