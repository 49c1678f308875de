package com.syvodex.ejb.statistics.hypothesis;

import javax.ejb.EJBLocalObject;

/**
*   
* 
* <p>The <tt>StudentHypothesis</tt> Session EJB exposes 6 methods for hypothesis 
* testing using the Student's inferential statistics distribution. </p>
*
*/   
public interface StudentHypothesisLocal extends EJBLocalObject
{
  /**
   *
   * Hypothesis test for Student's distribution inferential statistics. A two 
   * tailed Student's test is used.
   *
   * @param hMean double the mean for the null hypothesis.
   * @param sMean double the sample mean.
   * @param sDeviation double the mean standard deviation.
   * @param sSize int the sample size.
   * @param significance double the significance level for one side testing.
   * @return boolean true if the null hypothesis is accepted, false otherwise.
   * @throws StudentHypothesisException.
   * @throws StudentHypothesisDemoException.
   *
   */
  public boolean meanTest(double hMean, double sMean, double sDeviation, int sSize, double significance) throws StudentHypothesisException, StudentHypothesisDemoException;

  /**
   *
   * Hypothesis test for Student's distribution inferential statistics. The 
   * null hypothesis is that the true ponderation yelded by the experiment 
   * corresponds to the theoretical one. Both and left and right sides  will be 
   * tested in a two side test.
   *
   * @param hPercentage double the percentage for the null hypothesis.
   * @param sPercentage double the sample percentage.
   * @param sSize int the sample size.
   * @param significance double the significance level for one side testing.
   * @return boolean true if the null hypothesis is accepted, false otherwise.
   * @throws StudentHypothesisException.
   * @throws StudentHypothesisDemoException.
   *
   */
  public boolean percentageTest(double hPercentage, double sPercentage, int sSize, double significance) throws StudentHypothesisException, StudentHypothesisDemoException;

/*******************************************************************************************************************************************************************************/
/**
   *
   * Hypothesis test for Student's distribution inferential statistics. Two side 
   * testing will be used.
   *
   * @param mean1 double the mean to check for.
   * @param mean2 double the sample mean.
   * @param diff double the desired differentiated result.
   * @param sDeviation1 double the standard deviation of population.
   * @param sDeviation2 double the standard deviation of sample.
   * @param sSize1 int the population size. 
   * @param sSize2 int the sample size.
   * @param significance double the significance level for one side testing.
   * @return boolean true if the null hypothesis is accepted, false otherwise.
   * @throws StudentHypothesisException.
   * @throws StudentHypothesisDemoException.
   *
   */
  public boolean meansDifference(double mean1, double mean2, double diff, double sDeviation1, double sDeviation2, int sSize1, int sSize2, double significance) throws StudentHypothesisException, StudentHypothesisDemoException;

/*******************************************************************************************************************************************************************************/
  /**
   *
   * Hypothesis test for Student's distribution inferential statistics. 
   * One side testing will be used. Will test the right side if 'testRight' is true, 
   * the left side if it's false.
   *
   * @param testRight boolean true if the right side is tested, false otherwise.
   * @param hPercentage double the percentage for the null hypothesis.
   * @param sPercentage double the sample percentage.
   * @param sSize int the sample size.
   * @param significance double the significance level for one side testing.
   * @return boolean true if the null hypothesis is accepted, false otherwise.
   * @throws StudentHypothesisException.
   * @throws StudentHypothesisDemoException.
   *
   */
  public boolean sidePercentage(boolean testRight, double hPercentage, double sPercentage, int sSize, double significance) throws StudentHypothesisException, StudentHypothesisDemoException;

/*******************************************************************************************************************************************************************************/
  /**
   *
   * Hypothesis test for Student's distribution inferential statistics. One side is tested, right 
   * or left depending on "testRight" boolean value.
   *
   * @param testRight boolean true if the right side is tested, false otherwise.
   * @param mean1 double the mean to check for.
   * @param mean2 double the sample mean.
   * @param diff double the desired differentiated result.
   * @param sDeviation1 double the standard deviation of population.
   * @param sDeviation2 double the standard deviation of sample.
   * @param sSize1 int the population size.  
   * @param sSize2 int the sample size.
   * @param significance double the significance level for one side testing.
   * @return boolean true if the null hypothesis is accepted, false otherwise.
   * @throws StudentHypothesisException.
   * @throws StudentHypothesisDemoException.
   *
   */
  public boolean sideMeansDifference(boolean testRight, double mean1, double mean2, double diff, double sDeviation1, double sDeviation2, int sSize1, int sSize2, double significance)
    throws StudentHypothesisException, StudentHypothesisDemoException;

/*******************************************************************************************************************************************************************************/
  /**
   *
   * Hypothesis test for Student's distribution inferential statistics. Only one side is tested,
   * left or right.
   *
   * @param hMean double the mean for the null hypothesis.
   * @param sMean double the sample mean.
   * @param sDeviation double the mean standard deviation.
   * @param sSize int the sample size.
   * @param significance double the significance level for one side testing.
   * @param testRight boolean true if the right side is tested, false otherwise.
   * @return boolean true if the null hypothesis is accepted, false otherwise.
   * @throws StudentHypothesisException.
   * @throws StudentHypothesisDemoException.
   *
   */
  public boolean sideMean(boolean testRight, double hMean, double sMean, double sDeviation, int sSize, double significance) throws StudentHypothesisException, StudentHypothesisDemoException;

}
