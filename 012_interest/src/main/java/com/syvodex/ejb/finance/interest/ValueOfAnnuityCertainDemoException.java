/*
 * Signals that ValueOfAnnuityCertainBean's call budget is spent; the Exception constructor keeps
 * only toString text.
 */
package com.syvodex.ejb.finance.interest;

public class ValueOfAnnuityCertainDemoException extends Exception
{
  public ValueOfAnnuityCertainDemoException()
  {
  }

  public ValueOfAnnuityCertainDemoException(String message)
  {
    super(message);
  }

  public ValueOfAnnuityCertainDemoException(Exception e)
  {
    super(e.toString());
  }

}
