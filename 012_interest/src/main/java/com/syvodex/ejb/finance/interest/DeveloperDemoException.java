/*
 * Signals that DeveloperBean's call budget is used up; the Exception constructor keeps only
 * toString text.
 */
package com.syvodex.ejb.finance.interest;

public class DeveloperDemoException extends Exception
{
  public DeveloperDemoException()
  {
  }

  public DeveloperDemoException(String message)
  {
    super(message);
  }

  public DeveloperDemoException(Exception e)
  {
    super(e.toString());
  }

}
