/*
 * Remote view of GroupedDataBean: clients set class midpoints and frequencies, then read the mean,
 * variance and standard deviation, which stay cached until either array is set again.
 */
package com.syvodex.ejb.statistics.statistics;

public interface GroupedData extends javax.ejb.EJBObject {
  public void setMidpoints(double[] mcl) throws GroupedDataDemoException, java.rmi.RemoteException;
  public double[] getMidpoint() throws GroupedDataDemoException, java.rmi.RemoteException;
  public void setFrequencies(int[] fcl) throws GroupedDataDemoException, java.rmi.RemoteException;
  public int[] getFrequencies() throws GroupedDataDemoException, java.rmi.RemoteException;
  /**
   * Divides the frequency-weighted midpoint sum by the total frequency; with no classes both are
   * zero, giving NaN.
   */
  public double sampleMean() throws GroupedDataDemoException, java.rmi.RemoteException;
  public double sampleVariance() throws GroupedDataDemoException, java.rmi.RemoteException;
  public double standardDeviation() throws GroupedDataDemoException, java.rmi.RemoteException;
}
