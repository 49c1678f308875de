package com.syvodex.ejb.statistics.statistics;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of one data set and the statistics computed over it. Every call here may fail with
 * BasicStatisticsDemoException once the demo call budget is spent; that check happens before any
 * statistic is computed.
 */
public interface BasicStatistics extends EJBObject {

  /** Replaces the current data set with another one. */
  void setDataSet(double[] aSet)
    throws BasicStatisticsDemoException, RemoteException;
  
  /** Returns the current data set of numbers. */
  double[] getDataSet()
    throws BasicStatisticsDemoException, RemoteException;

  /**
   * Returns the arithmetic mean of the numbers included in `aSet'.
   * @return the arithmetic mean of the elements in `aSet'
   * @exception StatisticsException if `aSet' is a null vector
   * @exception BasicStatisticsDemoException
   * @exception java.rmi.RemoteException
   * @see #setDataSet
   */
  double arithmeticMean()
    throws StatisticsException, BasicStatisticsDemoException, RemoteException;

  /**
   * Returns the median of current data set. 
   * @exception StatisticsException if `aSet' is null
   * @exception BasicStatisticsDemoException 
   * @exception java.rmi.RemoteException 
   * @see #setDataSet
   */
  double median()
    throws StatisticsException, BasicStatisticsDemoException, RemoteException;

  /**
   * Returns the mode of current data set.
   * @exception StatisticsException
   * @exception BasicStatisticsDemoException
   * @exception java.rmi.RemoteException 
   */
  double mode()
    throws StatisticsException, BasicStatisticsDemoException, RemoteException;

  /**
   * Returns the geometric mean of current data set.
   * @exception StatisticsException
   * @exception BasicStatisticsDemoException
   * @exception java.rmi.RemoteException 
   */
  double geometricMean()
    throws StatisticsException, BasicStatisticsDemoException, RemoteException;

  /**
   * Returns the weighted average of current data set.
   * @exception StatisticsException
   * @exception BasicStatisticsDemoException
   * @exception java.rmi.RemoteException 
   */
  double weightedAverage(double[] weight)
    throws StatisticsException, BasicStatisticsDemoException, RemoteException;

  /**
   * Returns the range of current data set.
   * @exception StatisticsException
   * @exception BasicStatisticsDemoException
   * @exception java.rmi.RemoteException 
   */
  double range()
    throws StatisticsException, BasicStatisticsDemoException, RemoteException;

  /**
   * Returns the interquartile range of current data set.
   * @exception StatisticsException
   * @exception BasicStatisticsDemoException
   * @exception java.rmi.RemoteException 
   */
  double iqRange()
    throws StatisticsException, BasicStatisticsDemoException, RemoteException;

  /**
   * Returns the mean deviation of current data set.
   * @exception StatisticsException
   * @exception BasicStatisticsDemoException
   * @exception java.rmi.RemoteException 
   */
  double meanDeviation()
    throws StatisticsException, BasicStatisticsDemoException, RemoteException;

  /**
   * Returns the sample variance of current data set.
   * @exception StatisticsException
   * @exception BasicStatisticsDemoException
   * @exception java.rmi.RemoteException 
   */
  double sampleVariance()
    throws StatisticsException, BasicStatisticsDemoException, RemoteException;
  
  /**
   * Returns the sample standard deviation of current data set.
   * @exception StatisticsException
   * @exception BasicStatisticsDemoException
   * @exception java.rmi.RemoteException 
   */
  double sampleStdDeviation()
    throws StatisticsException, BasicStatisticsDemoException, RemoteException;

  /**
   * Returns the coefficient variation of current data set (in procentual form).
   * @exception StatisticsException
   * @exception BasicStatisticsDemoException
   * @exception java.rmi.RemoteException 
   */
  double coefficientOfVariation()
    throws StatisticsException, BasicStatisticsDemoException, RemoteException;

  /**
   * Returns percentil of `percent' portion from current data set.
   * @exception StatisticsException
   * @exception BasicStatisticsDemoException
   * @exception java.rmi.RemoteException 
   */
  double percentile(int percent)
    throws StatisticsException, BasicStatisticsDemoException, RemoteException;

  /**
   * Returns Z value associated to the `index' item from current data set.
   * @exception StatisticsException
   * @exception BasicStatisticsDemoException
   * @exception java.rmi.RemoteException 
   */
  double zScore(int index)
    throws StatisticsException, BasicStatisticsDemoException, RemoteException;

  /**
   * Returns the percent of items between `k' standard deviation in
   * one side of the mean, and `k' standard deviation in other side
   * of the mean.
   * @exception StatisticsException
   * @exception BasicStatisticsDemoException
   * @exception java.rmi.RemoteException 
   */
  double chebyshevTheorem(double k)
    throws StatisticsException, BasicStatisticsDemoException, RemoteException;
}
