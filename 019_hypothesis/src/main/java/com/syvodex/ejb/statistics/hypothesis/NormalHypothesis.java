/*
 * Remote EJB interface of normal-approximation hypothesis tests, each answering with one boolean.
 * The plain tests compare a sample statistic, or a difference of two statistics, with a stated
 * value at a confidence level. The side variants take the same arguments preceded by a lowLimit
 * flag. Every method can throw NormalHypothesisException, NormalHypothesisDemoException and
 * RemoteException, matching the exception pattern of NormalConfidence.
 */
package com.syvodex.ejb.statistics.hypothesis;

//  The remote interface "NormalHypothesis" --------------------------------------------------------

public interface NormalHypothesis extends javax.ejb.EJBObject
{
  /**
   * Takes the sample mean, the mean it is tested against, a known deviation and the sample size,
   * with the level last.
   */
  public boolean meanTest
                 ( double sampleMean,
                   double characterizingMean,
                   double standardDeviation,
                   int sampleSize,
                   double confidenceLevel )
                 throws NormalHypothesisException,
                        NormalHypothesisDemoException,
                        java.rmi.RemoteException;

  /**
   * Means, the tested difference and deviations come before the two set sizes, unlike
   * NormalConfidence.meansDifference.
   */
  public boolean meansDifference
                 ( double mean1,
                   double mean2,
                   double difference,
                   double standardDeviation1,
                   double standardDeviation2,
                   int setSize1,
                   int setSize2,
                   double confidenceLevel )
                 throws NormalHypothesisException,
                        NormalHypothesisDemoException,
                        java.rmi.RemoteException;

  /**
   * Proportion counterpart of meanTest; it takes no deviation argument.
   */
  public boolean percentageTest
                 ( double sampleProportion,
                   double characterizingProportion,
                   int sampleSize,
                   double confidenceLevel )
                 throws NormalHypothesisException,
                        NormalHypothesisDemoException,
                        java.rmi.RemoteException;

  /**
   * Follows the meansDifference order: both proportions, the tested difference, then the two set
   * sizes and the level.
   */
  public boolean percentageDifference
                 ( double proportion1,
                   double proportion2,
                   double difference,
                   int setSize1,
                   int setSize2,
                   double confidenceLevel )
                 throws NormalHypothesisException,
                        NormalHypothesisDemoException,
                        java.rmi.RemoteException;

  /**
   * Same arguments as meanTest, preceded by the lowLimit flag.
   */
  public boolean sideMean
                 ( boolean lowLimit,
                   double sampleMean,
                   double characterizingMean,
                   double standardDeviation,
                   int sampleSize,
                   double confidenceLevel )
                 throws NormalHypothesisException,
                        NormalHypothesisDemoException,
                        java.rmi.RemoteException;

  /**
   * Same arguments as meansDifference, preceded by lowLimit, so the sizes still come after the
   * deviations.
   */
  public boolean sideMeansDifference
                 ( boolean lowLimit,
                   double mean1,
                   double mean2,
                   double difference,
                   double standardDeviation1,
                   double standardDeviation2,
                   int setSize1,
                   int setSize2,
                   double confidenceLevel )
                 throws NormalHypothesisException,
                        NormalHypothesisDemoException,
                        java.rmi.RemoteException;

  /**
   * Same arguments as percentageTest, preceded by lowLimit.
   */
  public boolean sidePercentage
                 ( boolean lowLimit,
                   double sampleProportion,
                   double characterizingProportion,
                   int sampleSize,
                   double confidenceLevel )
                 throws NormalHypothesisException,
                        NormalHypothesisDemoException,
                        java.rmi.RemoteException;

  /**
   * Same arguments as percentageDifference, preceded by lowLimit; in every method of this
   * interface the confidence level is the last parameter.
   */
  public boolean sidePercentageDifference
                 ( boolean lowLimit,
                   double proportion1,
                   double proportion2,
                   double difference,
                   int setSize1,
                   int setSize2,
                   double confidenceLevel )
                 throws NormalHypothesisException,
                        NormalHypothesisDemoException,
                        java.rmi.RemoteException;
}

//  End of interface "NormalHypothesis" -----------------------------------------------------------
