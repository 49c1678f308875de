/*
 * Thrown by ValueOfAnnuityCertainBean when the continuous payment series would diverge.
 */
package com.syvodex.ejb.finance.interest;

public class InterestException extends Exception
{
  public InterestException()
  {
  }

  public InterestException(String message)
  {
    super(message);
  }

  public InterestException(Exception e)
  {
    super(e.toString());
  }

}
