package com.syvodex.ejb.statistics.pdistributions;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The PoissonProbabilityDistributionBean type is described by just one parameter, the
 * mean of the discrete variable taking integer values. The mean mu defines all
 * the statistical properties of the distribution. Each time you
 * call one of the <i>methods</i> of the PoissonProbabilityDistribution component, it
 * debits your demo credits by one. You may use up to 900 credits. After that the
 * component will throw a PoissonProbabilityDistributionDemoException exception reporting
 * that you need to either restart your application server or redeploy the J2EE
 * application.
 */
public class PoissonProbabilityDistributionBean implements SessionBean {
  
  
  /* Private session context */
  private SessionContext ctx;
  
  /* Inner reference */
  private PoissonProbabilityDistributionImplementation innerReference = null;
  
  
  
  /**
   * The only state is a Serializable implementation holding one double, so activation and
   * passivation need no extra work.
   */
  public void ejbActivate() throws RemoteException { }
  
  
  
  public void ejbPassivate() throws RemoteException { }
  
  
  
  public void ejbRemove() throws RemoteException { }
  
  
  
  public void setSessionContext(SessionContext ctx) throws RemoteException {
    this.ctx = ctx;  
  }
  
  
  
  /**
   * Creates a default PoissonProbabilityDistribution component. Any method
   * invocation thereafter affects the instance created by the object constructor.
   *
   * @pre          None
   */
  public void ejbCreate() {
    // The default mean is 0.0. With that mean all weight sits at 0: probability(0) is exp(0) = 1.0
    // and every larger x gives 0.0.
    innerReference = new PoissonProbabilityDistributionImplementation();
  }
  
  
  
  /**
   * Creates a PoissonProbabilityDistribution component. Any method
   * invocation thereafter affects the instance created by the object constructor.
   *
   * @param mean   The mean of this PoissonProbabilityDistribution.
   * @pre          <code>mean</code> has a non-negative real value.
   */
  public void ejbCreate(double mean) {
   // The mean is stored as given. Keeping it non-negative is the caller's responsibility.
   innerReference = new PoissonProbabilityDistributionImplementation(mean);
  }
  
  
  
  /**
   * Sets a new mean of this PoissonProbabilityDistribution component.
   *
   * @param mean   The new mean of this PoissonDistribution.
   * @pre          <code>mean</code> has a non-negative real value.
   * @post         The mean parameter of this distribution is <code>mean</code>.
   * @throws PoissonProbabilityDistributionDemoException
   *               If you have used the component more than 900 times.
   */
  public void setMean(double mean) throws PoissonProbabilityDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // Set the mean of this distribution to the new mean
    innerReference.setMean(mean);
  }
  
    
  
  /**
   * Returns the mean of this distribution.
   *
   * @return       the mean of this discrete, RANDOM VARIABLE.
   * @throws PoissonProbabilityDistributionDemoException
   *               If you have used the component more than 900 times.
   */
  public double getMean() throws PoissonProbabilityDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // Return the mean of this distribution
    return innerReference.getMean();
  }
  
  
  
  /**
   * Computes the probability that x is the value of the Random Variable.
   *
   * @param x      The value of the discrete, RANDOM VARIABLE.
   * @pre          <code>x</code> is a discrete variable taking integer values.
   * @post         0'result'<1.
   * @throws PoissonProbabilityDistributionDemoException
   *               If you have used the component more than 900 times.
   * @throws PoissonProbabilityDistributionException 
   *               If you have incorrectly specified the random variable
   *               <code>x</code>.
   */
  public double probability(long x) throws PoissonProbabilityDistributionException, 
  PoissonProbabilityDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // Return the probability of x successes
    return innerReference.probability(x);
  }
  
  
  
  /**
   * Computes the probability that the RandomVariable takes values less
   * than or equal to x, ie. {0, 1,..., x}.
   *
   * @param x      The largest individual value of the RandomVariable.
   * @pre          <code>x</code> is greater than or equal to zero.
   * @post         0'result'<1.
   * @throws PoissonProbabilityDistributionDemoException
   *               If you have used the component more than 900 times.
   * @throws PoissonProbabilityDistributionException    
   *               If the RandomVariable is a strictly negative number.
   */
  public double cumulativeProbability(int x) throws PoissonProbabilityDistributionException,
  PoissonProbabilityDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // Return the probability that the Random Variate is at most x
    return innerReference.cumulativeProbability(x);
  }
  
  
  
  /**
   * Computes the probability that the RandomVariable takes values greater than x
   *
   * @param x      The smallest individual value of the RandomVariable.
   * @pre          0< <code>x</code>.
   * @post         0<'result'<1.
   * @throws PoissonProbabilityDistributionDemoException
   *               If you have used the component more than 900 times.
   * @throws PoissonProbabilityDistributionException 
   *               If the Random Variate is a strictly negative number
   */
  public double probabilityUp(long x) throws
  PoissonProbabilityDistributionException, PoissonProbabilityDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // Return the probability that the Random Variate is greater than x
    return innerReference.probabilityUp(x);
  }
  
  
  
  /**
   * Returns the variance of the POISSON N(MEAN) distribution as a function
   * of the mean of the POISSON distribution. The variance is thus a read only
   * parameter and there is no setter method for changing the variance. This is
   * because the mean and variance are the same for a Poisson distribution.
   * 
   * @throws PoissonProbabilityDistributionDemoException
   *               If you have used the component more than 900 times.
   */
  public double getVariance() throws PoissonProbabilityDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // Return this distribution's variance
    return innerReference.getVariance();
  }
  
  
  /**
   * Returns the inverse of the POISSON(MEAN) distribution. This is a
   * RandomVariate taking an integer value x such that <code>probability</code>
   * lies between cumulativeProbability(x-1) and cumulativeProbability(x).
   *
   * @param probability      The probability of finding a random variate
   *                         less than or equal to x.
   * @pre                    0< <code>probability</code><1.
   */
  public int inverse(double probability) throws PoissonProbabilityDistributionException, PoissonProbabilityDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // Return the smallest x whose cumulative probability exceeds the given probability
    return innerReference.inverse(probability);
  }
  
  
  
  /**
   * Returns a Random Variate coming from the current POISSON N(MEAN) distribution.
   * This is a int random number.
   */
  public int getRandomNumber() throws PoissonProbabilityDistributionException, PoissonProbabilityDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // Return one random variate
    return innerReference.getRandomNumber();
  }
  
  
  
  /**
   * Returns <code>count</code> Random Variates coming from the current POISSON N(MEAN) distribution.
   */
  public int[] getRandomNumbers(int count) throws PoissonProbabilityDistributionException, PoissonProbabilityDistributionDemoException {
    // Pay for the use of this function
    payUp();
    // Return count random variates
    return innerReference.getRandomNumbers(count);
  }
  
  
  /* Private PoissonProbabilityDistributionImplementation class */
  private static class PoissonProbabilityDistributionImplementation implements Serializable {
    
    /* The mean of this Poisson distribution */
    private double mean = 0.0;
    
    /**
     * The mean keeps its field initializer value of 0.0.
     */
    public PoissonProbabilityDistributionImplementation() {
      // The inner reference has a default mean parameter equal to zero
    }
    
    
    public PoissonProbabilityDistributionImplementation(double mean) {
      this.mean =  mean;
    }
    
    
    /**
     * Sets a new mean of this PoissonProbabilityDistribution component.
     *
     * @param mean   The new mean of this PoissonDistribution.
     * @pre          <code>mean</code> has a non-negative real value.
     * @post         The mean parameter of this distribution is <code>mean</code>.
     */
    public void setMean(double mean) {
      // Set the mean of this Poisson distribution to the new mean
      this.mean = mean;
    }
    
    
    
    /**
     * Computes the probability that x is the value of the Random Variable.
     *
     * @param x      The value of the discrete, RANDOM VARIABLE
     * @pre          <code>x</code> is a discrete variable taking integer values.
     * @post         0'result'<1.
     * @throws PoissonProbabilityDistributionException
     *               If you have incorrectly specified the random variable
     *               <code>x</code>.
     */
    public double probability(long x) throws PoissonProbabilityDistributionException {
      // Check if the user's random variate is a non-negative number
      if(x<0) {
        // Only negative x is rejected. x = 0 returns exp(-mean).
        throw new PoissonProbabilityDistributionException("The value of the random variable has to be "
                                                          + "greater than zero.");
      }
      /* 
          The Poisson probability distribution is given by:
          
          p(x) = mean^x*exp(-mean)/x!
          
          Starting from p(0) = exp(-mean), each step multiplies by mean and
          divides by the next integer, so after x steps the numerator holds
          mean^x and the denominator x!.
       */
      double probabilityOfX = Math.exp(-mean);
      // Each step multiplies by mean and divides by i, so mean^x and x! are never formed
      // separately. For example, with mean 2 and x = 3: 0.1353 becomes 0.2707, then 0.2707, then
      // 0.1804.
      for (int i = 1; i<=x; i++) {
        probabilityOfX = probabilityOfX*mean/i;	
	  }
      return probabilityOfX;
    }
    
    
    
    /**
     * Computes the probability that the RandomVariable takes values less
     * than or equal to x, ie. {0, 1,..., x}.
     *
     * @param x      The largest individual value of the Random Variate.
     * @pre          <code>x</code> is greater than or equal to zero.
     * @post         0'result'<1.
     * @throws PoissonProbabilityDistributionException    
     *               If the Random Variate is a strictly negative number
     */
    public double cumulativeProbability(int x) throws PoissonProbabilityDistributionException {
      // Check if the user's random variate is a non-negative number
      if(x<0) {
        throw new PoissonProbabilityDistributionException("The value of the random variable must " +
                                                          "be a positive integer.");
      }
      // This sums probability(k) for k = 0..x, and each term is recomputed from scratch. The work
      // therefore grows with x squared. For example, mean 1 and x = 1 give 0.3679 + 0.3679 =
      // 0.7358.
      double probabilityLessThanX = 0.0d;
      for (int k = 0;k<=x;k++) {
        probabilityLessThanX += probability(k);
      }
      return probabilityLessThanX;
    }
    
    
    
    /**
     * Computes the probability that the Random Variate takes values greater than x
     *
     * @param x      The smallest individual value of the Random Variate.
     * @pre          0< <code>x</code>.
     * @post         0<'result'<1.
     * @throws PoissonProbabilityDistributionException 
     *               If the Random Variate is a strictly negative number
     */
    public double probabilityUp(long x) throws
    PoissonProbabilityDistributionException {
      // Check if the user's random variate is a non-negative number
      if(x<0) {
        throw new PoissonProbabilityDistributionException("The value of the random variable has to be "
                                                          + "greater than zero.");
      }
      // Compute the probability that numbers between 0 and x occur
      double probabilityLessAndUpToX = 0.0d;
      // The same running sum as cumulativeProbability; the method returns its complement. For
      // example, mean 1 and x = 0 give 1 - 0.3679 = 0.6321.
      for (int k = 0;k<=x;k++) {
        probabilityLessAndUpToX += probability(k);
      }
      // Return the probability that greater than x Random Variates Occur
      return (1.0d-probabilityLessAndUpToX);
    }
    
    
    
    /**
     * Returns the mean of this Poisson distribution.
     *
     * @return       the mean of this discrete, RANDOM VARIABLE
     */
    public double getMean() {
      return mean;
    }
    
      
    /**
     * Returns the variance of the POISSON N(MEAN) distribution as a function
     * of the mean of the POISSON distribution. The variance is thus a read only
     * parameter and there is no setter method for changing the variance. This is
     * because the mean and variance are the same for a Poisson distribution.
     * 
     */
    public double getVariance() {
      // Return this distribution's variance
      return mean;
    }
    
    
    
    /**
     * Returns the skewness of the POISSON(MEAN) distribution. 
     *
     */
    public double getSkewness() {
      // For example, mean 4 gives 0.5. With mean 0.0 the double division yields positive infinity,
      // not an exception.
      return 1.0d/Math.sqrt(mean);
    }
    
    
    /**
     * Returns the kurtosis of the POISSON(MEAN) distribution. 
     *
     */
    public double getKurtosis() {
      // For example, mean 4 gives 3.0 + 0.25 = 3.25.
      return 3.0d+(1.0d/mean);
    }
    
    
    /**
     * Returns the inverse of the POISSON(MEAN) distribution. This is a
     * RandomVariate taking an integer value x such that <code>probability</code>
     * lies between cumulativeProbability(x-1) and cumulativeProbability(x).
     *
     * @param probability      The probability of finding a random variate
     *                         less than or equal to x.
     * @pre                    0< <code>probability</code><1.
     */
    public int inverse(double probability) throws PoissonProbabilityDistributionException {
      // A probability may not exceed unity
      if((probability>1.0) || (probability<0.0)) {
        // Both ends of [0, 1] are accepted.
        throw new PoissonProbabilityDistributionException("The probability must lie in the range [0,1].");
      }
      // If P(X <= 0) = exp(-mean) already reaches the probability, the answer is 0. This covers
      // probability = 0.0.
      if (cumulativeProbability(0) >= probability) {
        return 0;
      }
      // index of the cumulative density function
      int k=0; 
      double previous;
      double current = cumulativeProbability(0);
      // step up until the cumulative probability exceeds the given probability, or stops growing past the mean
      do {
        // k grows until the first cumulative value strictly above the probability. For example,
        // with mean 1 and probability 0.5: cum(0) = 0.3679, cum(1) = 0.7358, so the result is 1.
        k++;
        previous = current;
        current = cumulativeProbability(k);
      } while (current <= probability && (current > previous || k <= mean));
      return k;
    }
    
    
    /**
     * Returns a Random Variate coming from the current POISSON N(MEAN) distribution.
     * This is a int random number.
     */
    public int getRandomNumber() throws PoissonProbabilityDistributionException{
      try {
        // Any exception while drawing the single value yields 0.
        return getRandomNumbers(1)[0];
      } catch(Exception ex) {
        return (int)0;
      }
    }
    
    
    
    /**
     * Returns <code>count</code> Random Variates drawn by inverting the
     * cumulative distribution at uniform random probabilities.
     */
    public int[] getRandomNumbers(int count) throws PoissonProbabilityDistributionException{
      // count must be at least 1, so count 0 is rejected instead of returning an empty array.
      if(count<1) {
        throw new PoissonProbabilityDistributionException("You must choose a strictly positive interger number of random numbers.");
      }
      int[] numbers = new int[count];
      for (int k = 0;k<count;k++) {
        // Math.random() returns values in [0, 1), which always pass inverse's range check. Each
        // value is turned into a Poisson variate by inverting the cumulative distribution.
        numbers[k]=inverse(Math.random());
      }
      return numbers;
    }
    
    
  }

  
  
  // demo credits may not exceed 900
  private static int creditsLeft = 900;
  
  
  
  // payUp() makes sure that you pay for the use of this component
  private void payUp() throws PoissonProbabilityDistributionDemoException {
    // creditsLeft is static, so one pool of 900 calls is shared by all instances, including the
    // calls made on behalf of the binomial approximation bean. The test precedes the decrement, so
    // exactly 900 calls succeed. Creation spends nothing.
    if(creditsLeft==0) {
      throw new PoissonProbabilityDistributionDemoException("The demo version of the `PoissonProbabilityDistribution' EJB component became "
                                                            + "unavailable after " + 900 + " method invocations. In order to pick up where you"
                                                            + " left off you may either restart your Application Server or redeploy the "
                                                            + "J2EE Application.");
    }
    creditsLeft--;
  }
  
  
}
