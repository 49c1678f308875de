/*
 * Declares the remote business interface that clients call to sum arithmetic, finite geometric and
 * infinite geometric series. Each method may throw DeveloperDemoException once DeveloperBean's
 * call budget is spent, and RemoteException from the EJB transport.
 */
package com.syvodex.ejb.finance.interest;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface Developer extends EJBObject
{
  public double sumArithmeticSeries(double initialTerm,
                                    double commonDifference,
                                    int    numberOfTerms)
         throws DeveloperDemoException, RemoteException;

  public double sumFiniteGeometricSeries(double initialTerm,
                                         double commonRatio,
                                         int    numberOfTerms)
         throws DeveloperDemoException, RemoteException;

  public double sumInfiniteGeometricSeries(double initialTerm,
                                           double commonRatio)
         throws DeveloperDemoException, RemoteException;

}
