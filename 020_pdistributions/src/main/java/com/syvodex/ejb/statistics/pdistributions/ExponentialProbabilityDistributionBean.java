package com.syvodex.ejb.statistics.pdistributions;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean that charges one credit per business call, then delegates to a serializable inner
 * implementation holding the mean.
 */
public class ExponentialProbabilityDistributionBean
implements SessionBean {

  private SessionContext ctx;
  private ExponentialProbabilityDistributionImplementation
  innerReference = null;

  public void ejbActivate() throws RemoteException {}
  public void ejbPassivate() throws RemoteException {}
  public void ejbRemove() throws RemoteException {}

  public void setSessionContext(SessionContext ctx) throws RemoteException {
    this.ctx = ctx;
  }


  /**
   * With no argument, the mean defaults to 1.
   */
  public void ejbCreate() {
    innerReference =
    new ExponentialProbabilityDistributionImplementation();
  }

  public void ejbCreate(double m)
  throws ExponentialProbabilityDistributionException {
    innerReference =
    new ExponentialProbabilityDistributionImplementation(m);
  }

  public void setMean(double m)
  throws ExponentialProbabilityDistributionException,
         ExponentialProbabilityDistributionDemoException {
    payUp();
    innerReference.setMean(m);
  }

  public double densityFunction(double x)
  throws ExponentialProbabilityDistributionException,
         ExponentialProbabilityDistributionDemoException {
    payUp();
    return innerReference.densityFunction(x);
  }

  public double probability(double a,double b)
  throws ExponentialProbabilityDistributionException,
         ExponentialProbabilityDistributionDemoException {
    payUp();
    return innerReference.probability(a ,b);
  }

  public double probabilityDown(double x)
  throws ExponentialProbabilityDistributionException,
         ExponentialProbabilityDistributionDemoException {
    payUp();
    return innerReference.probabilityDown(x);
  }

  public  double probabilityUp(double x)
  throws ExponentialProbabilityDistributionException,
         ExponentialProbabilityDistributionDemoException {
    payUp();
    return innerReference.probabilityUp(x);
  }

  public double getMean()
  throws ExponentialProbabilityDistributionDemoException {
    payUp();
    return innerReference.getMean();
  }

  public double inverse(double x)
  throws ExponentialProbabilityDistributionException,
         ExponentialProbabilityDistributionDemoException {
    payUp();
    return innerReference.inverse(x);
  }

  public double getRandomValue()
  throws ExponentialProbabilityDistributionDemoException {
    payUp();
    return innerReference.getRandomValue();
  }

  public double[] getRandomValues(int number)
  throws ExponentialProbabilityDistributionException,
         ExponentialProbabilityDistributionDemoException {
    payUp();
    return innerReference.getRandomValues(number);
  }



  // Component Implementation -----
  private static class ExponentialProbabilityDistributionImplementation
  implements Serializable {

    /**
     * Mean of the distribution; setMean rejects zero and negative values.
     */
    private double m;

  /**
   * #######################################################
   * ExponentialProbabilityDistributionImplementation Constructors
   *########################################################
   */
  /**
  * Constructor ExponentialProbabilityDistributionImplementation.
  */
   public ExponentialProbabilityDistributionImplementation() {
     m = 1;
   }

/**
  * Constructor ExponentialProbabilityDistributionImplementation.
  * @param m mean
  */
  public ExponentialProbabilityDistributionImplementation(double m)
  throws ExponentialProbabilityDistributionException {
    setMean(m);
  }

 /**
  * ###############################################
  * ExponentialProbabilityDistributionImplementation  Methods
  * ###############################################
  */
  /**
  * Sets the mean of the Probability Distribution.
  * @param m mean.
  */
   public void setMean(double m)
   throws ExponentialProbabilityDistributionException {
     if (m<=0)
       throw new ExponentialProbabilityDistributionException(
   "Please specify a positive non-zero value for the mean."
   );
     this.m = m;
   }

  /**
  * Returns the mean of the Probability Distribution.
  * @return the mean.
  */
   public double getMean() {
     return(m);
   }

 /**
  * Returns the density function of the Exponential Probability Distribution
  * for the value of a random variable using its mean.
  *
  * @param x value of the random variable.
  * @return density function
  */
  public double densityFunction(double x)
  throws ExponentialProbabilityDistributionException {
    if(x<0) throw new ExponentialProbabilityDistributionException(
    "The value of the random variable has to be greater than or equal to zero."
    );
    // Density e^(-x/m)/m. For example, m=2 at x=0 gives 0.5.
    return(Math.exp( -x/m)/m);
  }

 /**
  * Returns the calculated probability of an Exponential Probability Distribution
  * for the density function of a random variable using its mean.
  * P{a<=x<=b}
  *
  * @param a value of the random variable.
  * @param b value of the random variable.
  * @return probability that a<=x<=b
  */
  public double probability(double a,double b)
  throws ExponentialProbabilityDistributionException {

    // Ordering the bounds first makes reversed input give the same probability, and leaves only
    // the lower bound to check.
    if (a>b) { double temp=a; a=b; b=temp; }
    if (a<0) throw new ExponentialProbabilityDistributionException(
    "The value of the random variable has to be greater than or equal to zero."
    );
    // Computes F(b)-F(a) with F(x)=1-e^(-x/m). For example, m=1, a=0, b=1 gives about 0.632.
    return(Math.exp(-a/m) - Math.exp(-b/m));

  }

/**
  * Returns the calculated probability of an Exponential Probability Distribution
  * for the density function of a random variable using its mean.
  * P{X<=x}
  *
  * @param x value of the random variable.
  * @return probability that P{X<=x}
  */
  public double probabilityDown(double x)
  throws ExponentialProbabilityDistributionException {

    if(x<0) throw new ExponentialProbabilityDistributionException(
    "The value of the random variable has to be greater than or equal to zero."
    );
    // Cumulative distribution F(x) = 1-e^(-x/m).
    return(1-Math.exp( -x/m));
  }

 /**
  * Returns the calculated probability of an Exponential Probability Distribution
  * for the density function of a random variable using its mean.
  * P{X>=x}
  *
  * @param x value of the random variable.
  * @return probability that P{X>=x}
  */
  public double probabilityUp(double x)
  throws ExponentialProbabilityDistributionException {

    if(x<0) throw new ExponentialProbabilityDistributionException(
    "The value of the random variable has to be greater than or equal to zero."
    );
    // Complement of probabilityDown, so the two sum to 1.
    return(Math.exp( -x/m));
  }

  /**
  * Returns the inverse of the distribution function.
  * F(x) = prob -> x
  *
  * @param prob value of the probability
  * @return value of the random variable
  */
  public double inverse(double prob)
  throws ExponentialProbabilityDistributionException {

   if (prob<0 || prob>1) throw new ExponentialProbabilityDistributionException(
   "Probability value "+prob+" invalid. Please provide a probability between 0 and 1.");

   // -m*log(0) would already be +Infinity; this return makes the case explicit.
   if (prob==1) return(Double.POSITIVE_INFINITY);
   // Inverse of F: x = -m ln(1-p). For example, m=2 and p=0.5 give about 1.386.
   return(-m*(Math.log(1-prob)));
  }

  /**
  * Returns a simulated random value that acts
  * as if it came from the same Exponential Theoretical
  * Probability Distribution with mean m.
  *
  * @return value of the random variable
  */
  public double getRandomValue() {
    // Any exception is turned into NaN rather than thrown.
    try {
    return(getRandomValues(1)[0]);
    } catch(Exception e) { return(Double.NaN); }
  }


  /**
  * Returns a simulated number>=1 of random values that act
  * as if they came from the same Exponential Theoretical
  * Probability Distribution with mean m.
  *
  * @param number number of values to compute, &gt; 0
  * @return vector of simulated random variable's values.
  */
  public double[] getRandomValues(int number)
  throws ExponentialProbabilityDistributionException {

   if(number<1)
   throw new ExponentialProbabilityDistributionException(
    "You must choose a strictly positive number of random values to compute."
    );

    double[] x=new double[number];
    // Inverse-transform sampling. Math.random is in [0,1), so 1-p stays positive and each value is
    // finite.
    for(int k=0;k<x.length;k++) x[k]=inverse(Math.random());
    return(x);
  }

  // end Component Implementation -----
  }

  /**
   * Static, so all instances share 900 calls until the class is reloaded.
   */
  private static int creditsLeft = 900;

  /**
   * The check comes before the decrement, so exactly 900 calls succeed.
   */
  private void payUp() throws ExponentialProbabilityDistributionDemoException {
      if (creditsLeft == 0)
	throw new ExponentialProbabilityDistributionDemoException(
          "The demo version of the `ExponentialProbabilityDistribution' EJB component " +
          "became unavailable after 900 method invocations. " +
          "In order to pick up where you left off you may either restart your Application Server " +
          "or redeploy the J2EE Application.");
      creditsLeft--;
    }


}
