package com.syvodex.ejb.statistics.hypothesis;

/**
*   
* 
<P><B>Class Description: </B> 
* The <tt>StudentHypothesisException</tt> exception is raised by
* all methods of the <tt>StudentHypothesis</tt> service as a way of
* informing its caller (usualy another suitable EJB or a Main class or the
* main(String[]) method of an application) about anomalies in arguments passed
* to the method.
*
*/   
public class StudentHypothesisException extends Exception
{
  /**
   * Basic constructor.
   */
  public StudentHypothesisException()
  {}
  /**
   * Preffered constructor.
   * @param s String.
   */
  public StudentHypothesisException(String s)
  { super(s); }
  /**
   * Alternative constructor.
   * @param e Exception.
   */
  public StudentHypothesisException(Exception e)
  { super( e.toString() ); }

}
