/*
 * Signals that EffectiveAndNominalInterestBean's call budget is spent; the Exception constructor
 * keeps only toString text.
 */
package com.syvodex.ejb.finance.interest;

public class EffectiveAndNominalInterestDemoException extends Exception
{
  public EffectiveAndNominalInterestDemoException()
  {
  }

  public EffectiveAndNominalInterestDemoException(String message)
  {
    super(message);
  }

  public EffectiveAndNominalInterestDemoException(Exception e)
  {
    super(e.toString());
  }

}
