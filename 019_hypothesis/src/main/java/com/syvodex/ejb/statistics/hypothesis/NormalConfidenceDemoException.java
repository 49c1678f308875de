package com.syvodex.ejb.statistics.hypothesis;

/**
 * Thrown by the time limited demo version of the respective EJB component
 */
public class NormalConfidenceDemoException extends Exception
{
  /**
   * Creates a DemoException with no details.
   */
  public NormalConfidenceDemoException()
  {
    // Message and cause are both left null.
    super();
  }

  /**
   * Creates a DemoException with a message.
   */
  public NormalConfidenceDemoException(String message)
  {
    super(message);
  }

  /**
   * Creates a DemoException from another Exception
   */
  public NormalConfidenceDemoException(Exception ex)
  {
    // Keeps only ex.toString() as the message, with no cause. A null ex throws
    // NullPointerException.
    super(ex.toString());
  }
}
