package com.syvodex.ejb.statistics.hypothesis;

/**
 * A basic application exception class.
 */
public class NormalConfidenceException extends Exception
{
  /**
   * Creates a NormalConfidenceException with no details.
   */
  public NormalConfidenceException()
  {
    super();
  }

  /**
   * Creates a NormalConfidenceException with a message.
   */
  public NormalConfidenceException(String message)
  {
    super(message);
  }

  public NormalConfidenceException( Exception ex )
  {
    // Only the text of ex is kept, not its stack trace. A null ex throws NullPointerException.
    super( ex.toString() );
  }
}
