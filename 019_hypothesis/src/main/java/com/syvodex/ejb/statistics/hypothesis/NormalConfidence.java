/*
 * Remote EJB interface through which clients request normal-approximation statistics: sample
 * sizes, two-sided intervals for a mean, a percentage or a difference of two, and one-sided
 * variants. NormalConfidenceBean serves each method by first spending one demo credit and then
 * delegating to its inner implementation. Every method throws NormalConfidenceException for an
 * out-of-range argument and NormalConfidenceDemoException once the credits are spent, and like any
 * remote call it may throw RemoteException.
 */
package com.syvodex.ejb.statistics.hypothesis;

//  The remote interface "NormalConfidence" --------------------------------------------------------

public interface NormalConfidence extends javax.ejb.EJBObject
/******************************************************************************************************
*
* NormalConfidence interface
*
******************************************************************************************************/
{
  /**
   * Returns an unrounded double, not an int; the level argument is a percentage from 0 to 100.
   */
  public double meanSize
             ( double standardDeviation,
               double errorMargin,
               double alpha )
               throws NormalConfidenceException,
                      NormalConfidenceDemoException,
                      java.rmi.RemoteException;

  /**
   * The two-element result holds the lower limit at index 0 and the upper at index 1 whenever the
   * deviation is non-negative.
   */
  public double[] meanConfidence
                  ( int sampleSize,
                    double sampleMean,
                    double standardDeviation,
                    double alpha )
                  throws NormalConfidenceException,
                         NormalConfidenceDemoException,
                         java.rmi.RemoteException;

  /**
   * Both sample sizes must be positive; the interval is centred on mean1 minus mean2.
   */
  public double[] meansDifference
                  ( int setSize1,
                    int setSize2,
                    double mean1,
                    double mean2,
                    double deviation1,
                    double deviation2,
                    double alpha )
                  throws NormalConfidenceException,
                         NormalConfidenceDemoException,
                         java.rmi.RemoteException;

  /**
   * The percentage estimate and the error margin are both given in percent, not as fractions.
   */
  public double percentageSize
             ( double percentageEstimate,
               double errorMarign,
               double alpha )
               throws NormalConfidenceException,
                      NormalConfidenceDemoException,
                      java.rmi.RemoteException;

  /**
   * sampleProportion is a percentage in [0,100], not a fraction.
   */
  public double[] percentageConfidence
                  ( int sampleSize,
                    double sampleProportion,
                    double alpha )
                  throws NormalConfidenceException,
                         NormalConfidenceDemoException,
                         java.rmi.RemoteException;

  /**
   * The two percentages must lie strictly between 0 and 100.
   */
  public double[] percentageDifference
                  ( int setSize1,
                    int setSize2,
                    double percentage1,
                    double percentage2,
                    double alpha )
                  throws NormalConfidenceException,
                         NormalConfidenceDemoException,
                         java.rmi.RemoteException;

  /**
   * Takes the same arguments as meanConfidence but uses the quantile at level/100 instead of
   * (1+level/100)/2.
   */
  public double[] sideMean
                  ( int sampleSize,
                    double sampleMean,
                    double standardDeviation,
                    double alpha )
                  throws NormalConfidenceException,
                         NormalConfidenceDemoException,
                         java.rmi.RemoteException;

  /**
   * One-sided counterpart of percentageConfidence, with the same argument order and checks.
   */
  public double[] sidePercentage
                  ( int sampleSize,
                    double sampleProportion,
                    double alpha )
                  throws NormalConfidenceException,
                         NormalConfidenceDemoException,
                         java.rmi.RemoteException;
}

//  End of interface "NormalConfidence" -----------------------------------------------------------
