package com.syvodex.ejb.statistics.statistics;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote view of one data set plus interval boundaries; all the frequency tables depend on both.
 */
public interface DataPresentation extends EJBObject {

  /** Replaces the current data set with another one. */
  void setDataSet(double[] aSet)
    throws DataPresentationDemoException, RemoteException;
  
  /** Returns the current data set of numbers. */
  double[] getDataSet()
    throws DataPresentationDemoException, RemoteException;

  /**
   * <p>Stores internally a set of interval limits in order to be used at
   * frequency tables.
   * <p>First value is the start of first interval; last value is the end of
   * last interval.
   * <p>When storing a null vector (as parameter), will generate intervals
   * automatically, having the length obtained via the Sturges formula
   * (1 + 3.322 * log10 (N)), where N is the size of data set.
   * <p>The following intervals would be generated for a data set which
   * contains items between 1 and 357:
   *  <li><i>1-41</i></li>
   *  <li><i>41-82</i></li>
   *  <li><i>82-123</i></li>
   *  etc.
   *
   * @see #getBoundariesIntervals
   */  
  void setBoundariesIntervals(double[] aIntervalsBoundaries)
    throws DataPresentationDemoException, RemoteException;

  /**
   * Returns the set of boundaries (set using `setBoundariesIntervals')
   * or, if those boundaries are not set, the ones created automatically.
   * The invocation causes boundaries to be established, if they are not.
   *
   * @see #setBoundariesIntervals
   */
  double[] getBoundariesIntervals()
    throws DataPresentationDemoException, RemoteException;

  /**
   * <p>The frequency tables are produced accordly to a set of interval limits 
   * (boundariesIntervals).
   * <p>The boundaries are left open.
   */
  double[] frequencyTableOL()
    throws StatisticsException, DataPresentationDemoException, RemoteException;

  /**
   * Returns `frequencyTableOL' with right opened boundariesIntervals.
   * @see #frequencyTableOL
   */
  double[] frequencyTableOR()
    throws StatisticsException, DataPresentationDemoException, RemoteException;

  /**
   * Returns _relative_ frequency table accordly to `frequencyTableOL' with left
   * opened boundariesIntervals.
   * @see #frequencyTableOL
   */
  double[] relativeFrequencyTableOL()
    throws StatisticsException, DataPresentationDemoException, RemoteException;

  /**
   * Returns _relative_ frequency table accordly to `frequencyTableOR' with right
   * opened boundariesIntervals.
   * @see #frequencyTableOR
   */
  double[] relativeFrequencyTableOR()
    throws StatisticsException, DataPresentationDemoException, RemoteException;

  /**
   * Returns cumulative frequency table accordly to `frequencyTableOL' with left
   * opened boundariesIntervals.
   * @see #frequencyTableOL
   */
  double[] cFrequencyTableBOL()
    throws StatisticsException, DataPresentationDemoException, RemoteException;

  /**
   * Returns cumulative frequency table accordly to `frequencyTableOR' with right
   * opened boundariesIntervals.
   * @see #frequencyTableOR
   */
  double[] cFrequencyTableBOR()
    throws StatisticsException, DataPresentationDemoException, RemoteException;

  /**
   * Returns top cumulative frequency table accordly to `frequencyTableOL' with
   * left opened boundariesIntervals.
   * @see #frequencyTableOL
   */
  double[] cFrequencyTableAOL()
    throws StatisticsException, DataPresentationDemoException, RemoteException;

  /**
   * Returns top cumulative frequency table accordly to `frequencyTableOR' with
   * right opened boundariesIntervals.
   * @see #frequencyTableOR
   */
  double[] cFrequencyTableAOR()
    throws StatisticsException, DataPresentationDemoException, RemoteException;
}
