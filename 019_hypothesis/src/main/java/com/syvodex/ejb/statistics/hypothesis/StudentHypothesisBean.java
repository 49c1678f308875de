package com.syvodex.ejb.statistics.hypothesis;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
*   
* 
<p>The <tt>StudentHypothesis</tt> Session EJB exposes 6 methods for hypothesis 
* testing using the Student's inferential statistics distribution. </p> 
*
*/   
public class StudentHypothesisBean implements SessionBean
{
  /**
  * <B>Member variable</B>: 
  * Session Bean Session Context object.
  */
  private SessionContext ctx;
  /**
   * This stays null until ejbCreate runs, and every business method dereferences it.
   */
  private StudentHypothesisImplementation innerReference = null;
  
  /**
  * <B>Method description</B>: 
  * This EJB life cycle method should initialize the StudentHypothesisImplementation reference.
  */
  public void ejbCreate()
  {
    // The implementation has no fields, so each result depends only on the call's arguments.
    innerReference = new StudentHypothesisImplementation();
  }
  
  public void ejbActivate() throws RemoteException
  {}
  public void ejbPassivate() throws RemoteException
  {}
  
  /**
  * <B>Method description</B>: 
  * This EJB life cycle method should set the "de facto" Session Bean Session
  * Context object.
  * @param sessionContext SessionContext.
  * @exception java.rmi.RemoteException.
  */
  public void setSessionContext(SessionContext sessionContext) throws RemoteException
  { this.ctx = sessionContext; }
  
  /**
  * <B>Method description</B>: 
  * This EJB life cycle method performs no cleanup.
  * @exception java.rmi.RemoteException.
  */
  public void ejbRemove() throws RemoteException
  {}
  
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
  public boolean meanTest(double hMean, double sMean, double sDeviation, int sSize, double significance) throws StudentHypothesisException, StudentHypothesisDemoException
  {
    // The call is charged before the arguments are checked.
    payUp();
    
    return innerReference.meanTest(hMean, sMean, sDeviation, sSize, significance);
  }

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
  public boolean percentageTest(double hPercentage, double sPercentage, int sSize, double significance) throws StudentHypothesisException, StudentHypothesisDemoException 
  {
    payUp();
    
    return innerReference.percentageTest(hPercentage, sPercentage, sSize, significance);
  }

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
  public boolean meansDifference(double mean1, double mean2, double diff, double sDeviation1, double sDeviation2, int sSize1, int sSize2, double significance) throws StudentHypothesisException, StudentHypothesisDemoException
  {
    payUp();
    
    return innerReference.meansDifference(mean1, mean2, diff, sDeviation1, sDeviation2, sSize1, sSize2, significance);
  }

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
  public boolean sidePercentage(boolean testRight, double hPercentage, double sPercentage, int sSize, double significance)
    throws StudentHypothesisException, StudentHypothesisDemoException
  {
    payUp();
    
    return innerReference.sidePercentage(testRight, hPercentage, sPercentage, sSize, significance);
  }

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
    throws StudentHypothesisException, StudentHypothesisDemoException
  {
    payUp();
    
    return innerReference.sideMeansDifference(testRight, mean1, mean2, diff, sDeviation1, sDeviation2, sSize1, sSize2, significance);
  }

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
  public boolean sideMean(boolean testRight, double hMean, double sMean, double sDeviation, int sSize, double significance) throws StudentHypothesisException, StudentHypothesisDemoException
  {
    payUp();
    
    return innerReference.sideMean(testRight, hMean, sMean, sDeviation, sSize, significance);
  }
  
/*******************************************************************************************************************************************************************************/
  // The inner class that does all the required functionality.

  private static class StudentHypothesisImplementation implements Serializable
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
     *
     */
    public boolean meanTest(double hMean, double sMean, double sDeviation, int sSize, double significance) throws StudentHypothesisException
    {
      double tStatistic, t;
      StudentD student;
      
      // Significance is accepted from 0 to 100 inclusive. The message's "smaller than 100" does
      // not exclude 100 itself.
      if (significance < 0.0 || significance > 100.0)
      {
        throw new StudentHypothesisException("The significance level must be a positive number smaller than 100");
      }
      
      // Zero passes this check. Only negative deviations are refused.
      if (sDeviation < 0.0)
      {
        throw new StudentHypothesisException("The standard deviation must be a positive number");
      }
      
      // Degrees of freedom are sSize - 1, so at least two samples are required.
      if (sSize <= 1)
      {
        throw new StudentHypothesisException("The sample size must be greater than 1");
      }
      
      // Check for hypothesis
      student = new StudentD(sSize - 1);
      // Significance is a percentage. The two-sided critical value is taken at (1 + (100 -
      // significance)/100) / 2. Example: significance 5 gives tInverse(0.975).
      t = student.tInverse((1.0 + (100.0 - significance)/100.0) / 2.0);
      // The standard error of the mean is sDeviation / sqrt(sSize). Example: deviation 4 with
      // sSize 16 gives 1.
      tStatistic = (sMean - hMean) / (sDeviation / Math.sqrt(sSize));
      
      // The bounds are strict, so a statistic exactly equal to t or -t rejects the hypothesis. A
      // zero sDeviation passes validation, but it makes the statistic infinite or NaN, and both
      // make this false.
      return (tStatistic > - t) && (tStatistic < t);
    }
    
/*******************************************************************************************************************************************************************************/
    /**
     *
     * Hypothesis test for Student's distribution inferential statistics. The 
     * null hypothesis is that the true ponderation yelded by the experiment 
     * corresponds to the theoretical one. Both and left and right sides will be 
     * tested in a two side test.
     *
     * @param hPercentage double the percentage for the null hypothesis.
     * @param sPercentage double the sample percentage.
     * @param sSize int the sample size.
     * @param significance double the significance level for one side testing.
     * @return boolean true if the null hypothesis is accepted, false otherwise.
     * @throws StudentHypothesisException.
     *
     */
    public boolean percentageTest(double hPercentage, double sPercentage, int sSize, double significance) throws StudentHypothesisException
    {
      double t, tStatistic;
      StudentD student;
      
      if (sSize <= 1)
      {
        throw new StudentHypothesisException("The sample size must be greater than 1");
      }
      
      if (significance < 0.0 || significance > 100.0)
      {
        throw new StudentHypothesisException("The significance level must be a positive number smaller than 100");
      }
      
      // One sample uses sSize - 1 degrees of freedom.
      student = new StudentD(sSize - 1);
      t = student.tInverse((1.0 + (100.0 - significance)/100.0) / 2.0);
      // Percentages are on a 0 to 100 scale. The standard error is sqrt(h(100 - h)/n). Example: h
      // = 50, n = 100 gives 5. h = 0 or h = 100 gives a zero denominator.
      tStatistic = (sPercentage - hPercentage) / Math.sqrt(hPercentage * (100.0 - hPercentage) / sSize);
      
      return (tStatistic > - t) && (tStatistic < t);
    }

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
     *
     */
    public boolean meansDifference(double mean1, double mean2, double diff, double sDeviation1, double sDeviation2, int sSize1, int sSize2, double significance)
      throws StudentHypothesisException
    {
      double t, tStatistic;
      StudentD student;
      
      if (sSize1 <= 0 || sSize2 <= 0)
      {
        throw new StudentHypothesisException("The sample size must be a positive number");
      }
      
      if (sSize1 + sSize2 <= 2)
      {
        throw new StudentHypothesisException("The combined sample size must be greater than 2");
      }
      
      if (sDeviation1 < 0.0 || sDeviation2 < 0.0)
      {
        throw new StudentHypothesisException("The standard deviation must be a positive number");
      }
      
      if (significance < 0.0 || significance > 100.0)
      {
        throw new StudentHypothesisException("The significance level must be a positive number smaller than 100");
      }
      
      // Check for hypothesis
      student = new StudentD(sSize1 + sSize2 - 2);
      t = student.tInverse((1.0 + (100.0 - significance)/100.0) / 2.0);
      // Pooled standard error with n1 + n2 - 2 degrees of freedom: sqrt(((n1-1)s1² +
      // (n2-1)s2²)/(n1+n2-2)) * sqrt(1/n1 + 1/n2). Example: n1 = n2 = 10 and s1 = s2 = 2 give 2 *
      // sqrt(0.2), about 0.894.
      tStatistic = (mean1 - mean2 - diff) / (Math.sqrt(((sSize1 - 1) * sDeviation1 * sDeviation1
                                            + (sSize2 - 1) * sDeviation2 * sDeviation2) / (sSize1 + sSize2 - 2)) * Math.sqrt(1 / (double) sSize2 + 1 / (double) sSize1));
      
      // Unlike meanTest, both bounds here are inclusive.
      return (- t <= tStatistic) && (t >= tStatistic);
    }
    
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
     *
     */
    public boolean sidePercentage(boolean testRight, double hPercentage, double sPercentage, int sSize, double significance)
      throws StudentHypothesisException
    {
      double t, tStatistic;
      StudentD student;
      
      if (sSize <= 1)
      {
        throw new StudentHypothesisException("The sample size must be greater than 1");
      }
      
      if (significance < 0.0 || significance > 100.0)
      {
        throw new StudentHypothesisException("The significance level must be a positive number smaller than 100");
      }
      
      // One sample uses sSize - 1 degrees of freedom, the same for both sides.
      student = new StudentD(sSize - 1);
      
      // Check for hypothesis
      if (testRight)
      {
        t = student.tInverse((100.0 - significance) / 100.0);
      }
      else
      {
        // The left-side critical value is the right-side one negated. This relies on the symmetry
        // of the t distribution.
        t = - student.tInverse((100.0 - significance) / 100.0);
      }
      
      tStatistic = (sPercentage - hPercentage) / Math.sqrt(hPercentage * (100.0 - hPercentage) / sSize);
      
      if (testRight)
      {
        // The right side returns true when the statistic is at or below t. The left side mirrors
        // this with -t and returns true at or above it.
        return t >= tStatistic;
      }
      else
      {
        return t <= tStatistic;
      }
    }
    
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
     *
     */
    public boolean sideMeansDifference(boolean testRight, double mean1, double mean2, double diff, double sDeviation1, double sDeviation2, int sSize1, int sSize2, double significance)
      throws StudentHypothesisException
    {
      double t, tStatistic;
      StudentD student;
      
      if (sSize1 <= 0 || sSize2 <= 0)
      {
        throw new StudentHypothesisException("The sample size must be a positive number");
      }
      
      if (sSize1 + sSize2 <= 2)
      {
        throw new StudentHypothesisException("The combined sample size must be greater than 2");
      }
      
      if (sDeviation1 < 0 || sDeviation2 < 0)
      {
        throw new StudentHypothesisException("The standard deviation must be a positive number");
      }
      
      if (significance < 0 || significance > 100.0)
      {
        throw new StudentHypothesisException("The significance level must be a positive number smaller than 100");
      }
      
      // Two samples use sSize1 + sSize2 - 2 degrees of freedom.
      student = new StudentD(sSize1 + sSize2 - 2);

      // Check for hypothesis 
      if (testRight)
      {
        t = student.tInverse((100.0 - significance) / 100.0);
      }
      else
      {
        t = - student.tInverse((100.0 - significance) / 100.0);
      }
      
      // This divides by the unpooled error sqrt(s1²/n1 + s2²/n2), while the degrees of freedom
      // still come from n1 + n2 - 2. Example: n1 = 4, s1 = 2, n2 = 9, s2 = 3 give sqrt(1 + 1),
      // about 1.414.
      tStatistic = (mean1 - mean2 - diff) / (Math.sqrt(sDeviation1 * sDeviation1 / sSize1 
                   + sDeviation2 * sDeviation2 / sSize2));
      
      if (testRight)
      {
        // Same side rule as sidePercentage: true at or below t on the right, at or above -t on the
        // left.
        return t >= tStatistic;
      }
      else
      {
        return t <= tStatistic;
      }
    }
    
/***********************************************************************************************************************************************************************/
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
     *
     */
    public boolean sideMean(boolean testRight, double hMean, double sMean, double sDeviation, int sSize, double significance) throws StudentHypothesisException
    {
      double t, tStatistic;
      StudentD student;
      
      if (sSize <= 1)
      {
        throw new StudentHypothesisException("The sample size must be greater than 1");
      }
      
      if (sDeviation < 0)
      {
        throw new StudentHypothesisException("The standard deviation must be a positive number");
      }
      
      if (significance < 0 || significance > 100.0)
      {
        throw new StudentHypothesisException("The significance level must be a positive number smaller than 100");
      }
      
      // One sample uses sSize - 1 degrees of freedom.
      student = new StudentD(sSize - 1);
      
      // Check for hypothesis 
      if (testRight)
      {
        t = student.tInverse((100.0 - significance) / 100.0);
      }
      else
      {
        t = - student.tInverse((100.0 - significance) / 100.0);
      }
      
      tStatistic = (sMean - hMean) / (sDeviation / Math.sqrt(sSize));
      
      if (testRight)
      {
        // Same side rule as sidePercentage, applied to the one-sample mean statistic.
        return t >= tStatistic;
      }
      else
      {
        return t <= tStatistic;
      }
    }
  }
  /** Demo code secured. **************************************************************************/
  private static int creditsLeft = 300;
  
  /**
   * Each public method calls this before delegating, so a call is counted even when validation
   * later throws. creditsLeft is static, so every bean instance loaded by the same class loader
   * draws on one shared count of 300. It resets only when the class is loaded again.
   */
  private void payUp() throws StudentHypothesisDemoException
  {
    // The count stops at zero and is never decremented past it. Every call after the 300th throws
    // here and does no work.
    if (creditsLeft == 0)
    {
      throw new StudentHypothesisDemoException("The demo version of the `StudentHypothesis' EJB component became unavailable after 300"
                                             + " method invocations. In order to pick up where you left off you may either restart your Application"
                                             + " Server or redeploy the J2EE Application.");
    }
    
    creditsLeft--;
  }
  /** End demo code. ******************************************************************************/
}
