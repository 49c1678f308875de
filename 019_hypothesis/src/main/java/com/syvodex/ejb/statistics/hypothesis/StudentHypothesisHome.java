package com.syvodex.ejb.statistics.hypothesis;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
*   
* 
* <p>The <tt>StudentHypothesis</tt> Session EJB exposes 6 methods for hypothesis 
* testing using the Student's inferential statistics distribution. </p>
*
*/   
public interface StudentHypothesisHome extends EJBHome
{
  /**
   * <B>Method description</B>: 
   * Home interface creation method.
   * @return StudentHypothesis
   * @exception javax.ejb.CreateException.
   * @exception java.rmi.RemoteException.
   */
  public StudentHypothesis create() throws CreateException, RemoteException;

}
