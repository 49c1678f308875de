package com.syvodex.ejb.statistics.hypothesis;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
*   
* 
* <p>The <tt>StudentHypothesis</tt> Session EJB exposes 6 methods for hypothesis 
* testing using the Student's inferential statistics distribution. </p>
*
*/   
public interface StudentHypothesisLocalHome extends EJBLocalHome
{
  /**
   * <B>Method description</B>: 
   * LocalHome interface creation method.
   * @return StudentHypothesisLocal
   * @exception javax.ejb.CreateException.
   */
  public StudentHypothesisLocal create() throws CreateException;

}
