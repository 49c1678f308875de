package com.syvodex.ejb.statistics.hypothesis;

/**
 * Local view of the same operations, without RemoteException. Every alpha is a percentage in
 * [0,100] and acts as a confidence level. Two-sided methods use the quantile at (1 + alpha/100)/2,
 * so 95 gives 0.975. sideMean and sidePercentage use alpha/100 directly. Sample sizes must be
 * positive. Percentages and error margins are in points, not fractions. percentageDifference
 * accepts only percentages strictly between 0 and 100, while the other percentage methods accept
 * the closed range. Interval methods return a two-element array, lower limit first. The size
 * methods return an unrounded double. Every call, including one rejected for a bad argument,
 * spends one shared demo credit first. After 400 calls, NormalConfidenceDemoException is thrown
 * before any checks. Error margins of zero are not rejected and give infinite or NaN sizes.
 */
public interface NormalConfidenceLocal extends javax.ejb.EJBLocalObject {	/** 
 * Estimates the sample size needed so that the error of the mean estimate does not exceed a given value,
 * based on a known value for the standard deviation of the population.
 *
 * @param s the standard deviation
 * @param e the error acceptance
 * @param alpha the significance (in per cent)
 * @throws NormalConfidenceException if an argument is out of range
 * @return the required sample size
 */
public double meanSize( double s, double e, double alpha )
       throws NormalConfidenceException, NormalConfidenceDemoException;

  /** 
 * Constructs a normal confidence stamp based on a known value for the standard deviation of the population and an approximate
 * value for its mean, computed by the sample.
 *
 * @param n the size of the sample
 * @param mean the mean of the sampe
 * @param s the standard deviation
 * @param alpha the significance (in per cent)
 * @throws NormalConfidenceException if an argument is out of range
 * @return an array consisting of the two limits of the confidence interval
 */
public double[] meanConfidence( int n, double mean, double s, double alpha )
       throws NormalConfidenceException, NormalConfidenceDemoException;

  /** 
 * Constructs a normal confidence stamp characterizing the difference between two
 * means: "How confident are we that the difference between the real means of two
 * samples of sizes <CODE>n</CODE>, and <CODE>m</CODE> lies within "Limit-a" and "Limit+a", where
 * <CODE>a</CODE> is the same for both limits, and is determined by the two sample sizes, the two known
 * standard deviations "s1", and "s2", and a given significance level.
 *
 * @param alpha the significance (in per cent)
 * @param n the size of the first sample
 * @param m the size of the second sample
 * @param average1 the average of the first sample
 * @param average2 the average of the second sample
 * @param s1 the standard deviation of the first sample
 * @param s2 the standard deviation of the second sample
 * @throws NormalConfidenceException if an argument is out of range
 * @return an array consisting of the two limits of the confidence interval
 */
  public double[] meansDifference( int n, int m, double average1, double average2,
                                   double s1, double s2, double alpha )
  throws NormalConfidenceException, NormalConfidenceDemoException;

  /** 
 * Estimates the size of a set (population) basing on a normal confidence stamp that the sample
 * size must satisfy so that the sampling error will not exceed a certain value.
 *
 * @param P the pecentage representing the estimation of the actual percentage
 * @param e the error acceptance
 * @param alpha the significance (in per cent)
 * @throws NormalConfidenceException if an argument is out of range
 * @return the size of the defined set
 */
public double percentageSize( double P, double e, double alpha )
       throws NormalConfidenceException, NormalConfidenceDemoException;

  /** 
 * Constructs a normal confidence stamp based on an approximate value for the percentage of the population.
 *
 * @param n the size of the sample
 * @param Pe the percentage representing the estimation of the actual percentage
 * @param alpha the significance (in per cent)
 * @throws NormalConfidenceException if an argument is out of range
 * @return an array consisting of the two limits of the confidence interval
 */
public double[] percentageConfidence( int n, double Pe, double alpha )
       throws NormalConfidenceException, NormalConfidenceDemoException;

  /** 
 * Constructs a normal confidence stamp characterizing the difference between two
 * percentages of two sets of sizes <CODE>n</CODE>, and <CODE>m</CODE>: "How confident we are that
 * the actual difference<CODE>P1-P2</CODE> between the two percentages is situated between
 * a certain  lower and a certain upper limit ?".
 *
 * @param alpha the significance (in per cent)
 * @param n the size of the first sample
 * @param m the size of the second sample
 * @param Pe1 the percentage representing the estimation of the actual percentage in the first sample
 * @param Pe2 the percentage representing the estimation of the actual percentage in the second sample
 * @throws NormalConfidenceException if an argument is out of range
 * @return an array consisting of the two limits of the confidence interval
 */
public double[] percentageDifference( int n, int m, double Pe1, double Pe2, double alpha )
       throws NormalConfidenceException, NormalConfidenceDemoException;

  /** 
 * Constructs a normal confidence stamp based on a known value for the standard deviation of the population and an approximate
 * value for its mean, computed by the sample.
 *
 * @param n the size of the sample
 * @param mean the mean of the sampe
 * @param s the standard deviation
 * @param alpha the significance (in per cent)
 * @throws NormalConfidenceException if an argument is out of range
 * @return an array consisting of the two limits of the confidence interval
 */
public double[] sideMean( int n, double mean, double s, double alpha )
       throws NormalConfidenceException, NormalConfidenceDemoException;

  /** 
 * Constructs a normal confidence stamp based on an approximate value for the percentage of the population.
 *
 * @param n the size of the sample
 * @param P the percentage representing the estimation of the actual percentage
 * @param alpha the significance (in per cent)
 * @throws NormalConfidenceException if an argument is out of range
 * @return an array consisting of the two limits of the confidence interval
 */
public double[] sidePercentage( int n, double P, double alpha )
       throws NormalConfidenceException, NormalConfidenceDemoException;
 }
