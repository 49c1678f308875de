package com.syvodex.ejb.statistics.statistics;

import java.io.Serializable;

/**
 * Session bean whose state lives in innerReference; each business method spends one demo credit,
 * then delegates to it.
 */
public class DataPresentationBean implements javax.ejb.SessionBean {
  private javax.ejb.SessionContext ctx;
  /**
   * Null until an ejbCreate runs, and every business method dereferences it.
   */
  private DataPresentationImplementation innerReference = null;

  /**
    * When a Session bean is passivated/activated its ejbPassivate()/ejbActivate()
    * function is called. Since our bean does not have any connection resources
    * (such as DB connections) open we are basically doing nothing.
    * As with all other EJB functions that are not used by this bean they are only
    * stubs and do not have any code in them.
    */
  public void ejbActivate() throws java.rmi.RemoteException {}
  public void ejbPassivate() throws java.rmi.RemoteException {}

  /** Before this bean instance is reassigned to another EJB Object (if it is a Stateless bean),
    * or before it is removed (if it is a Stateful bean) its ejbRemove() function is called.
    * Previously established connections to resources may be closed at that point.
    * However, this bean does not have any connection resources open, and again, in our
    * case, this function turns out to be another stub.
    */
  public void ejbRemove() throws java.rmi.RemoteException {}

  /** Although implicit, the following function is required also.
    * When the EJB Container is getting an instance of the EJB Object (whether it is done
    * because it is a first call to the Stateful Session bean, or because it is a first call
    * to any method of Stateless Session bean), the Container links this EJB Object with
    * the SessionContext of this newly instantiated bean (the instance of the SessionBean class).
    * @param ctx the javax.ejb.SessionContext to associate with this bean
    */  
  public void setSessionContext(javax.ejb.SessionContext ctx) throws java.rmi.RemoteException {
    this.ctx = ctx;
  }

  /** In order for home interfaces to work it is required that there is an ejbCreate()
    * method defined here.
    *
    * The available methods are:
    *
    * create()
    *
    *   instantiates a new DataPresentation bean
    *   without defining a dataset or the boundaries
    *
    *   @preconditions:  none
    *   @postconditions: the following methods are set:
    *                        setDataSet(null);
    *                        setBoundariesIntervals(null);
    *
    * create(double[] ds, double[] bi)
    *
    *   instantiates a new DataPresentation bean
    *   with a defined dataset and boundaries
    *
    *   @preconditions:  the data set must be an double[] array
    *                    the boundaries must be an double[] array
    *   @postconditions: the following methods are set:
    *                        setDataSet(ds);
    *                        setBoundariesIntervals(bi);
    *
    * These create methods become available in the corresponding EJB Home interface.
    * These functions are called by the EJB Container
    * only when the call to an appropriate create(...) function is made at the client side.
    * If the ejbCreate function is not named ejbCreate, or if the parameters it accepts
    * do not match parameters accepted by its corresponding create(...) call available
    * at the home interface, the bean will not be deployed even if the code compiles
    * properly.
    */
  public void ejbCreate() {
    // Both fields start null, so every table method throws StatisticsException until a data set is
    // given and the boundaries are set or made by getBoundariesIntervals.
    innerReference = new DataPresentationImplementation();
  }

  /* Creates the bean with a data set and interval boundaries.
   * */
  public void ejbCreate(double[] ds, double[] boundIntervals) {
    // The arrays are kept by reference, not copied, so later changes by the caller show up in
    // results. A null data set is accepted here and rejected only when a table is computed; null
    // boundaries with a data set are made automatically.
    innerReference = new DataPresentationImplementation(ds, boundIntervals);
  }

  /** Defines a data set to construct a frequency distribution.
    * This function replaces any previously set data set.
    * @param ds the data set to carry out the statistical measures with
    */
  public void setDataSet(double[] ds) throws DataPresentationDemoException {
    // The credit is spent before delegating, so a call that then fails, for example with
    // StatisticsException, still uses one up.
    payUp();
    innerReference.setDataSet(ds);
  }

  /** Returns a previously defined data set.
    * @return the data set
    */
  public double[] getDataSet() throws DataPresentationDemoException {
    payUp();
    return innerReference.getDataSet();
  }

  /** this function assigns new intervals boundaries
    * to the local boundaries of this object.
    * @param boundaries array consisting of n + 1 boundaries for n intervals
    */
  public void setBoundariesIntervals(double[] boundaries) throws DataPresentationDemoException {
    payUp();
    innerReference.setBoundariesIntervals(boundaries);
  }

  /** @return the previously set intervals boundaries for this data set
    */
  public double[] getBoundariesIntervals() throws DataPresentationDemoException {
    payUp();
    return innerReference.getBoundariesIntervals();
  }

  /** Constructs a frequency table out of the existing data set. Assumes intervals
    * are in the form:
    * <PRE>
    * (a(0),a(1)], (a(1),a(2)], .... , (a(n-1),a(n)]
    * </PRE>
    * Make sure you define the dataset and the boundaries prior to calling this function.
    * @return the frequency table
    * @exception StatisticsException when the data set or the boundaries are not specified
    */
  public double[] frequencyTableOL() throws StatisticsException, DataPresentationDemoException {
    payUp();
    return innerReference.frequencyTableOL();
  }

  /** Constructs a frequency table out of the existing data set. Assumes intervals
    * are in the form:
    * <PRE>
    * [a(0),a(1)), [a(1),a(2)), .... , [a(n-1),a(n))
    * </PRE>
    * Make sure you define the dataset and the boundaries prior to calling this function.
    * @return the frequency table
    * @exception StatisticsException when the data set or the boundaries are not specified
    */
  public double[] frequencyTableOR() throws StatisticsException, DataPresentationDemoException {
    payUp();
    return innerReference.frequencyTableOR();
  }

  /** Constructs a relative frequency table out of the existing data set. Assumes intervals
    * are in the form:
    * <PRE>
    * (a(0),a(1)], (a(1),a(2)], .... , (a(n-1),a(n)]
    * </PRE>
    * Make sure you define the dataset and the boundaries prior to calling this function.
    * @return the relative frequency table
    * @exception StatisticsException when the data set or the boundaries are not specified
    */
  public double[] relativeFrequencyTableOL() throws StatisticsException, DataPresentationDemoException {
    payUp();
    return innerReference.relativeFrequencyTableOL();
  }

  /** Constructs a relative frequency table out of the existing data set. Assumes intervals
    * are in the form:
    * <PRE>
    * [a(0),a(1)), [a(1),a(2)), .... , [a(n-1),a(n))
    * </PRE>
    * Make sure you define the dataset and the boundaries prior to calling this function.
    * @return the relative frequency table
    * @exception StatisticsException when the data set or the boundaries are not specified
    */
  public double[] relativeFrequencyTableOR() throws StatisticsException, DataPresentationDemoException {
    payUp();
    return innerReference.relativeFrequencyTableOR();
  }

  /**
    * Builds a cumulative frequency table for the intervals defined by the
    * current Boundaries intervals.
    * (a(0), a(1)] (a(1), a(2)] ... (a(n-1), a(n)] below:
    * @return the cumulative frequency table below current boundaries intervals
    * @exception StatisticsException when the data set is not defined and/or boundaries are not
    *            defined.
    */
  public double[] cFrequencyTableBOL() throws StatisticsException, DataPresentationDemoException {
    payUp();
    return innerReference.cFrequencyTableBOL();
  }

  /**
    * Builds a cumulative frequency table for the intervals defined by the
    * current Boundaries intervals.
    * [a(0), a(1)) [a(1), a(2)) ... [a(n-1), a(n)) below:
    * @return the cumulative frequency table below current boundaries intervals
    * @exception StatisticsException when the data set is not defined and/or boundaries are not
    *            defined.
    */
  public double[] cFrequencyTableBOR() throws StatisticsException, DataPresentationDemoException {
    payUp();
    return innerReference.cFrequencyTableBOR();
  }

  /**
    * Builds a cumulative frequency table for the intervals defined by the
    * current Boundaries intervals.
    * (a(0), a(1)] (a(1), a(2)] ... (a(n-1), a(n)] above:
    * @return the cumulative frequency table above current boundaries intervals
    * @exception StatisticsException when the data set is not defined and/or boundaries are not
    *            defined.
    */
  public double[] cFrequencyTableAOL() throws StatisticsException, DataPresentationDemoException {
    payUp();
    return innerReference.cFrequencyTableAOL();
  }

  /**
    * Builds a cumulative frequency table for the intervals defined by the
    * current Boundaries intervals.
    * [a(0), a(1)) [a(1), a(2)) ... [a(n-1), a(n)) above:
    * @return the cumulative frequency table above current boundaries intervals
    * @exception StatisticsException when the data set is not defined and/or boundaries are not
    *            defined.
    */
  public double[] cFrequencyTableAOR() throws StatisticsException, DataPresentationDemoException {
    payUp();
    return innerReference.cFrequencyTableAOR();
  }

  /** Holds the data set and boundaries and performs the calculations.
    */
  private static class DataPresentationImplementation implements Serializable {
    /**
     * Both arrays are stored as given; null boundaries are made from the data set when there is
     * one. No copy is made and the order of given boundaries is not checked.
     */
    private double[] aSet, boundaries;

    public DataPresentationImplementation() {
      setDataSet(null);
      setBoundariesIntervals(null);
    }

    public DataPresentationImplementation(double[] ds, double[] boundIntervals) {
      setDataSet(ds);
      setBoundariesIntervals(boundIntervals);
    }

    /** defines the data set to carry out the statistical measures with.
      * @param ds the data set to carry out the statistical measures with
      */
    public void setDataSet(double[] ds) {
      aSet = ds;
    }

    /** Returns a previously defined data set.
      * @return the data set
      */
    public double[] getDataSet() {
      return aSet;
    }

    /** this function assigns new intervals boundaries
      * to the local boundaries of this object.
      * A null array, when there is a non-empty data set, makes them automatically: equal-width
      * intervals from the data set's minimum to its maximum, as many as the Sturges formula
      * 1 + 3.322 * log10(N) gives, rounded up to the next whole number (N = 12 gives 4.58, so 5
      * intervals), as in the interface's example, where about 8.7 classes some 41 wide take 9
      * intervals to reach 357.
      * @param bIntervals array consisting of n + 1 boundaries for n intervals
      */
    public void setBoundariesIntervals(double[] bIntervals) {
      boundaries = bIntervals;
      if(boundaries == null && aSet != null && aSet.length > 0) {
        double min = aSet[0], max = aSet[0];
        for(int i = 1; i < aSet.length; ++ i) {
          min = Math.min(min, aSet[i]);
          max = Math.max(max, aSet[i]);
        }
        int k = (int) Math.ceil(1 + 3.322 * Math.log10(aSet.length));
        boundaries = new double[k + 1];
        for(int i = 0; i < k; ++ i)
          boundaries[i] = min + (max - min) * i / k;
        boundaries[k] = max;
      }
    }

    /** @return the previously set intervals boundaries for this data set, or, when they are not
      * set, the ones made automatically by setBoundariesIntervals(null)
      */
    public double[] getBoundariesIntervals() {
      if(boundaries == null) setBoundariesIntervals(null);
      return boundaries;
    }

    /** Constructs a frequency table out of the existing data set. Assumes intervals
      * are in the form:
      * <PRE>
      * (a(0),a(1)], (a(1),a(2)], .... , (a(n-1),a(n)]
      * </PRE>
      * Make sure you define the dataset and the boundaries prior to calling this function.
      * @return the frequency table
      * @exception StatisticsException when the data set or the boundaries are not specified
      */
    public double[] frequencyTableOL() throws StatisticsException {
      if(aSet == null || boundaries == null)
        throw new StatisticsException("Please specify the data set and the " +
            "boundaries using the setDataSet and setBoundariesIntervals methods.");

      // There is one cell below a(0), one per interval and one above a(n), so n+1 boundaries give
      // n+2 cells. With boundaries {0,10,20} and data {0,5,10,15,25} the result is {1,2,1,1}.
      double[] result = new double[boundaries.length + 1];
      long count;
      int i, j;

      // (a,a(0)] group
      count = 0;
      // An empty boundaries array fails here with ArrayIndexOutOfBoundsException when the data set
      // is not empty. When both arrays are empty the result is {0}.
      for(i = 0; i < aSet.length; ++ i)
        if(aSet[i] <= boundaries[0]) ++ count;
      result[0] = count;

      // (a(i-1),a(i)] group
      for(j = 1; j < boundaries.length; ++ j) {
        count = 0;
        // Counts add up to aSet.length only when the boundaries ascend. A NaN value fails every
        // comparison and lands in no cell.
        for(i = 0; i < aSet.length; ++ i)
          if(boundaries[j - 1] < aSet[i] && aSet[i] <= boundaries[j]) ++ count;
        result[j] = count;
      } // for

      // (a(n-1),b] group
      count = 0;
      // A value equal to the last boundary was already counted in the cell before, so this cell
      // takes only strictly greater values.
      for(i = 0; i < aSet.length; ++ i)
        if(aSet[i] > boundaries[boundaries.length - 1]) ++ count;
      result[boundaries.length] = count;

      return result;
    }

    /** Constructs a frequency table out of the existing data set. Assumes intervals
      * are in the form:
      * <PRE>
      * [a(0),a(1)), [a(1),a(2)), .... , [a(n-1),a(n))
      * </PRE>
      * Make sure you define the dataset and the boundaries prior to calling this function.
      * @return the frequency table
      * @exception StatisticsException when the data set or the boundaries are not specified
      */
    public double[] frequencyTableOR() throws StatisticsException {
      if(aSet == null || boundaries == null)
        throw new StatisticsException("Please specify the data set and the " +
            "boundaries using the setDataSet and setBoundariesIntervals methods.");

      // The layout matches frequencyTableOL, but intervals are closed on the left. The same
      // example gives {0,2,2,1}, because 0 now falls in [0,10) and 10 in [10,20).
      double[] result = new double[boundaries.length + 1];
      long count;
      int i, j;

      // [a,a(0)) group
      count = 0;
      for(i = 0; i < aSet.length; ++ i)
        if(aSet[i] < boundaries[0]) ++ count;
      result[0] = count;

      // [a(i-1),a(i)) group
      for(j = 1; j < boundaries.length; ++ j) {
        count = 0;
        for(i = 0; i < aSet.length; ++ i)
          if(boundaries[j - 1] <= aSet[i] && aSet[i] < boundaries[j]) ++ count;
        result[j] = count;
      } // for

      // [a(n-1),b) group
      count = 0;
      // A value equal to the last boundary belongs here, not in the cell before.
      for(i = 0; i < aSet.length; ++ i)
        if(aSet[i] >= boundaries[boundaries.length - 1]) ++ count;
      result[boundaries.length] = count;

      return result;
    }

    /**
      * Builds a cumulative frequency table for the intervals defined by the
      * current Boundaries intervals.
      * (a(0), a(1)] (a(1), a(2)] ... (a(n-1), a(n)] below:
      * @return the cumulative frequency table below current boundaries intervals
      * @exception StatisticsException when the data set is not defined and/or boundaries are not
      *            defined.
      */
    public double[] cFrequencyTableBOL() throws StatisticsException {
      if(aSet == null || boundaries == null)
        throw new StatisticsException("Please specify the data set and the " +
            "boundaries using the setDataSet and setBoundariesIntervals methods.");

      // This is a running total from the lowest cell up, so the last entry is the number of values
      // counted. {1,2,1,1} becomes {1,3,4,5}.
      double[] freq = frequencyTableOL();
      double[] result = new double[freq.length];
      result[0] = freq[0];
      for(int i = 1; i < result.length; ++ i)
        result[i] = result[i - 1] + freq[i];

      return result;
    }

    /**
      * Builds a cumulative frequency table for the intervals defined by the
      * current Boundaries intervals.
      * [a(0), a(1)) [a(1), a(2)) ... [a(n-1), a(n)) below:
      * @return the cumulative frequency table below current boundaries intervals
      * @exception StatisticsException when the data set is not defined and/or boundaries are not
      *            defined.
      */
    public double[] cFrequencyTableBOR() throws StatisticsException {
      if(aSet == null || boundaries == null)
        throw new StatisticsException("Please specify the data set and the " +
            "boundaries using the setDataSet and setBoundariesIntervals methods.");

      // The same running total over frequencyTableOR turns {0,2,2,1} into {0,2,4,5}.
      double[] freq = frequencyTableOR();
      double[] result = new double[freq.length];
      result[0] = freq[0];
      for(int i = 1; i < result.length; ++ i)
        result[i] = result[i - 1] + freq[i];

      return result;
    }

    /**
      * Builds a cumulative frequency table for the intervals defined by the
      * current Boundaries intervals.
      * (a(0), a(1)] (a(1), a(2)] ... (a(n-1), a(n)] above:
      * @return the cumulative frequency table above current boundaries intervals
      * @exception StatisticsException when the data set is not defined and/or boundaries are not
      *            defined.
      */
    public double[] cFrequencyTableAOL() throws StatisticsException {
      if(aSet == null || boundaries == null)
        throw new StatisticsException("Please specify the data set and the " +
            "boundaries using the setDataSet and setBoundariesIntervals methods.");

      // The running total goes from the highest cell down, so entry i counts values in cell i and
      // every cell above it. {1,2,1,1} becomes {5,4,2,1}.
      double[] freq = frequencyTableOL();
      double[] result = new double[freq.length];
      result[result.length - 1] = freq[freq.length - 1];
      for(int i = result.length - 2; i >= 0; -- i)
        result[i] = result[i + 1] + freq[i];

      return result;
    }

    /**
      * Builds a cumulative frequency table for the intervals defined by the
      * current Boundaries intervals.
      * [a(0), a(1)) [a(1), a(2)) ... [a(n-1), a(n)) above:
      * @return the cumulative frequency table above current boundaries intervals
      * @exception StatisticsException when the data set is not defined and/or boundaries are not
      *            defined.
      */
    public double[] cFrequencyTableAOR() throws StatisticsException {
      if(aSet == null || boundaries == null)
        throw new StatisticsException("Please specify the data set and the " +
            "boundaries using the setDataSet and setBoundariesIntervals methods.");

      // The same downward total over frequencyTableOR turns {0,2,2,1} into {5,5,3,1}.
      double[] freq = frequencyTableOR();
      double[] result = new double[freq.length];
      result[result.length - 1] = freq[freq.length - 1];
      for(int i = result.length - 2; i >= 0; -- i)
        result[i] = result[i + 1] + freq[i];

      return result;
    }

    /** Constructs a relative frequency table out of the existing data set. Assumes intervals
      * are in the form:
      * <PRE>
      * (a(0),a(1)], (a(1),a(2)], .... , (a(n-1),a(n)]
      * </PRE>
      * Make sure you define the dataset and the boundaries prior to calling this function.
      * @return the relative frequency table
      * @exception StatisticsException when the data set or the boundaries are not specified
      */
    public double[] relativeFrequencyTableOL() throws StatisticsException {
      if(aSet == null || boundaries == null)
        throw new StatisticsException("Please specify the data set and the " +
            "boundaries using the setDataSet and setBoundariesIntervals methods.");

      // Each count is divided by aSet.length, not by the total counted, so NaN values left out of
      // every cell make the sum fall below 1. {1,2,1,1} over 5 values gives {0.2,0.4,0.2,0.2}. An
      // empty data set gives 0/0, NaN, in every cell.
      double[] freq = frequencyTableOL();
      double[] result = new double[freq.length];
      for(int i = 0; i < freq.length; ++ i)
        result[i] = freq[i] / aSet.length;

      return result;
    }

    /** Constructs a relative frequency table out of the existing data set. Assumes intervals
      * are in the form:
      * <PRE>
      * [a(0),a(1)), [a(1),a(2)), .... , [a(n-1),a(n))
      * </PRE>
      * Make sure you define the dataset and the boundaries prior to calling this function.
      * @return the relative frequency table
      * @exception StatisticsException when the data set or the boundaries are not specified
      */
    public double[] relativeFrequencyTableOR() throws StatisticsException {
      if(aSet == null || boundaries == null)
        throw new StatisticsException("Please specify the data set and the " +
            "boundaries using the setDataSet and setBoundariesIntervals methods.");

      // Same division over frequencyTableOR: {0,2,2,1} over 5 values gives {0,0.4,0.4,0.2}.
      double[] freq = frequencyTableOR();
      double[] result = new double[freq.length];
      for(int i = 0; i < freq.length; ++ i)
        result[i] = freq[i] / aSet.length;

      return result;
    }
  }

  /**
   * Static, so one pool is shared by every instance of this bean class and refills only when the
   * class is loaded again.
   */
  private static int creditsLeft = 1200;

  private void payUp() throws DataPresentationDemoException {
    // Once the count reaches zero every call throws and the count is not lowered further.
    if(creditsLeft == 0)
      throw new DataPresentationDemoException("The demo version of the `DataPresentation' EJB component " +
          "became unavailable after 1200 method invocations. In order to pick up where you " +
          "left off you may either restart your Application Server or redeploy the J2EE Application.");
    --creditsLeft;
  }

} // DataPresentationBean
