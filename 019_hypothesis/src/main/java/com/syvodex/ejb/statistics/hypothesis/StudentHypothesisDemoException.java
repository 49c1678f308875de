package com.syvodex.ejb.statistics.hypothesis;

/**
*   
* 
<P><B>Class Description: </B> 
* The <tt>StudentHypothesisDemoException</tt> exception is raised by
* all methods of the <tt>StudentHypothesis</tt> service as a way of
* informing its caller (usualy another suitable EJB or a Main class or the
* main(String[]) method of an application) about the fact that the Demo 
* invocation count has gone over max.
*
*/   
public class StudentHypothesisDemoException extends Exception
{
    
  /**
   * Basic constructor.
   */
  public StudentHypothesisDemoException()
  {}
  /**
   * Preffered constructor.
   * @param s String.
   */
  public StudentHypothesisDemoException(String s)
  { super(s); }
  /**
   * Should be used only internaly for the demo version of the component.
   * @param e Exception.
   */
  public StudentHypothesisDemoException(Exception e)
  { super( e.toString() ); }

}
