/*
 * Implements the statistics session bean by forwarding each business call to a private nested
 * helper, which holds the data set and computes the results. Every public business method first
 * calls payUp and only then delegates. payUp counts down a counter shared by all instances and
 * throws BasicStatisticsDemoException once it reaches zero. The helper caches several results as a
 * value field paired with a boolean flag, and it sorts a copy of the data lazily for the median,
 * percentile and interquartile range. Replacing the data set clears every flag, so no cached
 * result outlives a setDataSet call.
 */
package com.syvodex.ejb.statistics.statistics;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class BasicStatisticsBean implements SessionBean {

  private SessionContext ctx;
  /**
   * Assigned by one of the ejbCreate methods; the business methods all dereference it, so they
   * depend on creation having run.
   */
  private BasicStatisticsImplementation innerReference = null;

  public void ejbActivate() throws RemoteException {}

  public void ejbPassivate() throws RemoteException {}

  public void ejbRemove() throws RemoteException {}

  public void setSessionContext(SessionContext ctx) throws RemoteException {
    this.ctx = ctx;
  }

  // Class specific part:
  
  public void ejbCreate() {
    // Starts with no data set, so every statistic throws StatisticsException until setDataSet
    // supplies an array.
    innerReference = new BasicStatisticsImplementation();
  }

  public void ejbCreate(double[] aSet) {
    innerReference = new BasicStatisticsImplementation(aSet);
  }
  
  public void setDataSet(double[] aSet)
    throws BasicStatisticsDemoException
  {
    // Charges one credit before delegating; a call rejected for lack of credits never touches the
    // data.
    payUp();
    innerReference.setDataSet(aSet);
  }

  public double[] getDataSet()
    throws BasicStatisticsDemoException
  {
    // Even reading the data set back costs a credit.
    payUp();
    return innerReference.getDataSet();
  }
  
  public double arithmeticMean()
    throws StatisticsException, BasicStatisticsDemoException
  {
    payUp();
    return innerReference.arithmeticMean();
  }
  
  public double median()
    throws StatisticsException, BasicStatisticsDemoException
  {
    payUp();
    return innerReference.median();
  }
  
  public double mode()
    throws StatisticsException, BasicStatisticsDemoException
  {
    payUp();
    return innerReference.mode();
  }
  
  public double geometricMean()
    throws StatisticsException, BasicStatisticsDemoException
  {
    payUp();
    return innerReference.geometricMean();
  }
  
  public double weightedAverage(double[] weight)
    throws StatisticsException, BasicStatisticsDemoException
  {
    payUp();
    return innerReference.weightedAverage(weight);
  }

  public double range()
    throws StatisticsException, BasicStatisticsDemoException	
  {
    payUp();
    return innerReference.range();
  }

  public double iqRange()
    throws StatisticsException, BasicStatisticsDemoException
  {
    payUp();
    return innerReference.iqRange();
  }

  public double meanDeviation()
    throws StatisticsException, BasicStatisticsDemoException
  {
    payUp();
    return innerReference.meanDeviation();
  }

  public double sampleVariance()
    throws StatisticsException, BasicStatisticsDemoException
  {
    payUp();
    return innerReference.sampleVariance();
  }

  public double sampleStdDeviation()
    throws StatisticsException, BasicStatisticsDemoException
  {
    payUp();
    return innerReference.sampleStdDeviation();
  }

  public double coefficientOfVariation()
    throws StatisticsException, BasicStatisticsDemoException
  {
    payUp();
    return innerReference.coefficientOfVariation();
  }

  public double percentile(int percent)
    throws StatisticsException, BasicStatisticsDemoException
  {
    payUp();
    return innerReference.percentile(percent);
  }

  public double zScore(int index)
    throws StatisticsException, BasicStatisticsDemoException
  {
    payUp();
    return innerReference.zScore(index);
  }
  public double chebyshevTheorem(double k)
    throws StatisticsException, BasicStatisticsDemoException
  {
    payUp();
    return innerReference.chebyshevTheorem(k);
  }

  /**
   * The implementation of all `BasicStatistics' functionality is placed
   * in a separate inner class.
   */

  private static class BasicStatisticsImplementation implements Serializable {

    /**
     * Data in the caller's order; zScore indexes into this order, not the sorted one.
     */
    private double[] aSet;
    /**
     * Ascending copy built by sortare; dataChange true means it is stale and must be rebuilt
     * before use.
     */
    private double[] aSetOrdonat;
    private boolean dataChange;

    /**
     * Each l-field holds a cached result, and the b-flag beside it says whether that result is
     * valid for the current data set.
     */
    private double lmean;
    private boolean bmean;

    private double lrange;
    private boolean brange;

    private double liqrange;
    private boolean biqrange;

    private double lmdeviation;
    private boolean bmdeviation;

    private double lmedian;
    private boolean bmedian;

    private double lmode;
    private boolean bmode;
    
    private double lsdeviation;
    private boolean bsdeviation;

    private double lsvariance;
    private boolean bsvariance;

    private double lcofv;
    private boolean bcofv;

    public BasicStatisticsImplementation() {
      // A null set makes the statistics throw until real data arrives.
      setDataSet(null); 
    }
    public BasicStatisticsImplementation(double[] aSet) {
      setDataSet(aSet);
    }

    /**
     * Invalidates every cached statistic and marks the sorted copy stale; it must run whenever
     * aSet changes, or old results would be returned.
     */
    private void resetCaches() {
      bmean = false;
      brange = false;
      biqrange = false;
      bmdeviation = false;
      bsdeviation = false;
      bsvariance = false;
      bcofv = false;
      bmedian = false;
      bmode = false;
      dataChange = true;
    }
    
    public void setDataSet(double[] aSet) {
      resetCaches();
      // Keeps the array reference as given; results are recomputed lazily on the next query
      // because the flags were just cleared.
      this.aSet = aSet;
    }

    public double[] getDataSet() {
      return aSet;
    }

    public double arithmeticMean() throws StatisticsException {
      int i;
      double sum = 0;

      if (aSet == null) throw new StatisticsException(
        "The current data set is empty. Use this method after invoking setDataSet()");

      // Computed once per data set: for {2,4,6} the sum 12 over 3 elements gives 4.
      if (!bmean) {
        for (i=0; i < aSet.length; i++)
          sum += aSet[i];
        bmean = true;
        lmean = sum / aSet.length;
      }
      return lmean;
    }

    public double median() throws StatisticsException {
      if (aSet == null || aSet.length == 0) throw new StatisticsException(
        "The current data set is empty. Use this method after invoking setDataSet()");

      // Sorting is deferred to the first call that needs order, and the median stays cached until
      // setDataSet.
      if (!bmedian) {
        sortare();
        bmedian = true;
        // Index length / 2: 5 values give index 2. An even count averages it with the value
        // before: 8 values average indices 3 and 4.
        lmedian = aSetOrdonat[aSetOrdonat.length / 2];
        if (aSetOrdonat.length % 2 == 0)
          lmedian = (aSetOrdonat[aSetOrdonat.length / 2 - 1] + lmedian) / 2;
      }
      return lmedian;
    }

    public double percentile(int percent) throws StatisticsException {
      double i_rez;
      int pos;

      if (aSet == null || aSet.length == 0) throw new StatisticsException(
        "The current data set is empty. Use this method after invoking setDataSet()");

      sortare();
      // Position as a fraction of the count: with 10 values, 25 percent gives 2.5 and 50 percent
      // gives exactly 5.
      i_rez = (percent * aSetOrdonat.length) / 100.0;
      pos = (int) Math.ceil(i_rez);

      // A fractional position rounds up and takes that element (2.5 gives the third smallest,
      // index 2). A whole position averages it with the next element (5 averages indices 4 and 5),
      // except at the ends: 100 percent takes the last element and 0 percent the first.
      if (pos != i_rez)
        return aSetOrdonat[pos - 1]; // intru in i_rez
      else
        if (pos == aSetOrdonat.length)
          return aSetOrdonat[pos - 1]; // pe ulterimul position
        else
          if (pos == 0)
            return aSetOrdonat[pos]; // pe primul position
          else return (aSetOrdonat[pos - 1] + aSetOrdonat[pos]) / 2;
    }

    public double zScore(int index) throws StatisticsException {
      double mean, sd, a, b;

      if (aSet == null) throw new StatisticsException(
        "The current data set is empty. Use this method after invoking setDataSet()");

      // Reuses the cached mean and sample standard deviation; for {2,4,6}, index 0 gives (2-4)/2 =
      // -1.
      mean = arithmeticMean();
      sd = sampleStdDeviation();
      a = aSet[index] - mean;
      b = a / sd;
      return b;
    }

    public double chebyshevTheorem(double k) throws StatisticsException {
      double rez;

      if (aSet == null) throw new StatisticsException(
        "The current data set is empty. Use this method after invoking setDataSet()");

      if (k <= 1) throw new StatisticsException(
        "The number of standard deviation must be greater than 1.");
      
      // Depends only on k: k=2 gives 1 - 1/4 = 0.75, a fraction rather than a percent.
      rez = 1 - 1 / sqr(k);
      return rez;
    }

    public double mode() throws StatisticsException {
      int poz, i, j, max;
      int[] dif;

      if (aSet == null || aSet.length == 0) throw new StatisticsException(
        "The current data set is empty. Use this method after invoking setDataSet()");

      if (!bmode) {
        poz = -1;
        dif = new int[aSet.length];

        // dif[i] counts equal values at or after i, so only the first occurrence of each value
        // gets its full count: {2,5,2,5} gives {2,2,1,1}.
        for (i = 0; i < aSet.length; i++) {
          dif[i] = 1;
          for (j = i + 1; j < aSet.length; j++)
            if (aSet[i] == aSet[j])
              dif[i]++;
        }

        max = -1;
        // The strict comparison keeps the earliest index on ties, so {2,5,2,5} yields 2.
        for (i = 0; i < dif.length; i++)
          if (max < dif[i]) {
            max = dif[i];
            poz = i;
          }

        bmode = true;
        lmode = aSet[poz];
      }

      return lmode;
    }

    public double weightedAverage(double[] weight)
      throws StatisticsException
    {
      int i;
      double suma, weights;

      if (aSet == null) throw new StatisticsException(
        "The current data set is empty. Use this method after invoking setDataSet()");

      suma = 0;
      weights = 0;
      // Weights are matched to data items by position: data {1,3} with weights {1,3} gives (1+9)/4
      // = 2.5.
      for (i = 0; i < aSet.length; i++) {
        suma += aSet[i] * weight[i];
        weights += weight[i];
      }
      return suma / weights;
    }

    public double geometricMean() throws StatisticsException {
      int i;
      double produs;

      if (aSet == null) throw new StatisticsException(
        "The current data set is empty. Use this method after invoking setDataSet()");

      produs = 1;
      for (i = 0; i < aSet.length; i++) {
        produs = produs * aSet[i];
      }
      // The nth root of the product: {2,8} gives a product of 16 and a square root of 4.
      return Math.pow(produs, (1.0 / aSet.length));
    }

    public double range() throws StatisticsException {
      int max, min, i;

      if (aSet == null || aSet.length == 0) throw new StatisticsException(
        "The current data set is empty. Use this method after invoking setDataSet()");

      if (!brange) {
        // Both indices start at the first element, and one pass moves each toward the extreme
        // value: {5,1,9} gives 9-1 = 8.
        min = max = 0;
        for (i = 0; i < aSet.length; i++) {
          if (aSet[i] > aSet[max]) max = i;
          if (aSet[i] < aSet[min]) min = i;
        }

        brange = true;
        lrange = aSet[max] - aSet[min];
      }

      return lrange;
    }

    public double iqRange() throws StatisticsException {
      int poz1, poz2;

      if (aSet == null || aSet.length == 0) throw new StatisticsException(
        "The current data set is empty. Use this method after invoking setDataSet()");

      sortare();
      // Quartile positions round up and are converted to zero-based indices: 8 values compare
      // indices 5 and 1, and 10 values compare indices 7 and 2.
      poz1 = (int) Math.ceil(3.0 * aSetOrdonat.length / 4) - 1;
      poz2 = (int) Math.ceil(aSetOrdonat.length / 4.0) - 1;

      return aSetOrdonat[poz1] - aSetOrdonat[poz2];
    }

    public double meanDeviation() throws StatisticsException {
      int i;
      double a, suma, mean;

      if (aSet == null) throw new StatisticsException(
        "The current data set is empty. Use this method after invoking setDataSet()");

      if (!bmdeviation) {
        mean = arithmeticMean();
        suma = 0;
        // Average absolute distance from the mean: {2,4,6} gives (2+0+2)/3 ≈ 1.33.
        for (i = 0; i < aSet.length; i++) {
          a = aSet[i] - mean;
          suma += abs(a);
        }
        bmdeviation = true;
        lmdeviation = suma / aSet.length;
      }
    
      return lmdeviation;
    }

    public double sampleVariance() throws StatisticsException {
      double mean;
      int i;
      double var;

      if (aSet == null) throw new StatisticsException(
        "The current data set is empty. Use this method after invoking setDataSet()");

      if (!bsvariance) {
        mean = arithmeticMean();
        var = 0;
        for (i = 0; i < aSet.length; i++)
          var = var + Math.pow((aSet[i] - mean), 2);
        bsvariance = true;
        // Divides by n-1 for the sample form: {2,4,6} has squared deviations summing to 8, so the
        // variance is 8/2 = 4.
        lsvariance = var / (aSet.length - 1);
      }

      return lsvariance;
    }

    public double sampleStdDeviation() throws StatisticsException {
      if (aSet == null) throw new StatisticsException(
        "The current data set is empty. Use this method after invoking setDataSet()");

     return Math.sqrt(sampleVariance());
    }

    public double coefficientOfVariation() throws StatisticsException {
      double mean;

      if (aSet == null) throw new StatisticsException(
        "The current data set is empty. Use this method after invoking setDataSet()");

      if (!bcofv) {
        mean = arithmeticMean();
        // The check runs before the flag is set, so a zero mean is rejected again on each call
        // rather than cached.
        if (mean == 0)
          throw new StatisticsException("The mean could not be zero.");
        bcofv = true;
        lcofv = sampleStdDeviation() / mean;    
      }
      // The cached value is the plain ratio, and it is scaled on every return: a standard
      // deviation of 2 over a mean of 4 gives 50.
      return lcofv * 100;
    }

    private double sqr(double num) {
      return num * num;
    }

    private double abs(double num) {
      return (num < 0) ? -num : num;
    }

    // Builds a sorted copy of the data set, only when the data changed.
    private void sortare() {
      // Only the first ordered query after a data change pays for the copy and the sort; later
      // ones reuse aSetOrdonat.
      if (dataChange) {
        aSetOrdonat = new double[aSet.length];
        for (int i = 0; i < aSet.length; i++)
          aSetOrdonat[i] = aSet[i];

        // Quadratic exchange sort that swaps whenever a later element is smaller, leaving the copy
        // in ascending order while aSet keeps its original order.
        for (int i = 0; i < aSetOrdonat.length; i++)
          for (int j = i + 1; j < aSetOrdonat.length; j++)
            if (aSetOrdonat[i] > aSetOrdonat[j]) {
              double temp = aSetOrdonat[i];
              aSetOrdonat[i] = aSetOrdonat[j];
              aSetOrdonat[j] = temp;
            }
        dataChange = false;
      }
    }
  }
  
  // Demo version specific part:
  private static int creditsLeft = 1600;
  
  /**
   * creditsLeft is static, so all bean instances in the same loaded class share one allowance of
   * 1600 calls; once it hits zero, every call throws until the class is reloaded.
   */
  private void payUp() throws BasicStatisticsDemoException {
    if (creditsLeft == 0)
      throw new BasicStatisticsDemoException(
        "The demo version of the `BasicStatistics' EJB component became unavailable " +
        "after 1600 method invocations. In order to pick up where you left off you may " +
        "either restart your Application Server or redeploy the J2EE Application.");
    creditsLeft--;
  }
}
