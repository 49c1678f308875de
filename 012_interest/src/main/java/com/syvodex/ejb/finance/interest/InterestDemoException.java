/*
 * Signals that InterestBean's call budget is spent; the Exception constructor keeps only toString
 * text.
 */
package com.syvodex.ejb.finance.interest;

public class InterestDemoException extends Exception
{
  public InterestDemoException()
  {
  }

  public InterestDemoException(String message)
  {
    super(message);
  }

  public InterestDemoException(Exception e)
  {
    super(e.toString());
  }

}
