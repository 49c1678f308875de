package com.syvodex.ejb.finance.bonds;

/***********************************************************
* General purpose EJB exceptio triggered in the demo edition
* of the capital markets components. It responds
* that the limit of invocations on the session bean have been
* exceeded.
************************************************************/

public class TreasuryPriceDemoException extends Exception {
  public TreasuryPriceDemoException() {
   super();
  }

  public TreasuryPriceDemoException(String msg) {
   super(msg);
  }

  /**
   * Keeps only e.toString() as the message; e is not set as the cause, so its stack trace is not
   * carried along.
   */
  public TreasuryPriceDemoException(Exception e) {
   super(e.toString());
  }
}
