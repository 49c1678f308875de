/*
 * Session bean that measures how well grouped integer data fit a Binomial or Poisson distribution.
 * Each business method first calls payUp, which counts down a static budget of 600 calls shared by
 * every instance of the class, then delegates to a private serializable inner object. That object
 * holds the midpoints, frequencies and cached mean and variance. It recomputes them only after a
 * setter marks the data changed, then sums squared differences between the fitted probabilities
 * and the relative frequencies.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class DiscreteProbabilityDistributionApproximationBean
implements SessionBean {

  private SessionContext ctx;
  /**
   * Holds all data and computation; one of the ejbCreate methods must run before any business
   * method uses it.
   */
  private DiscreteProbabilityDistributionApproximationImplementation
  innerReference = null;

  public void ejbActivate() throws RemoteException {}
  public void ejbPassivate() throws RemoteException {}
  public void ejbRemove() throws RemoteException {}

  public void setSessionContext(SessionContext ctx) throws RemoteException {
    this.ctx = ctx;
  }


  /**
   * Starts with no data, so the error methods throw until both arrays are set; creation spends no
   * credit.
   */
  public void ejbCreate() {
    innerReference =
    new DiscreteProbabilityDistributionApproximationImplementation();
  }

  /**
   * Propagates the approximation exception when the frequencies sum to zero.
   */
  public void ejbCreate(int[] mcls, int[] fcls)
  throws ProbabilityDistributionApproximationException {
    innerReference =
    new DiscreteProbabilityDistributionApproximationImplementation(
                                                     mcls, fcls);
  }

  public void setMidpoints(int[] mcls)
  throws DiscreteProbabilityDistributionApproximationDemoException {
    // The credit is spent before delegating, so a call that then fails still counts against the
    // budget.
    payUp();
    innerReference.setMidpoints(mcls);
  }

  public int[] getMidpoints()
  throws DiscreteProbabilityDistributionApproximationDemoException {
    payUp();
    return innerReference.getMidpoints();
  }

  public void setFrequencies(int[] fcls)
  throws ProbabilityDistributionApproximationException,
         DiscreteProbabilityDistributionApproximationDemoException {
    payUp();
    innerReference.setFrequencies(fcls);
  }

  public int[] getFrequencies()
  throws DiscreteProbabilityDistributionApproximationDemoException {
    payUp();
    return innerReference.getFrequencies();
  }

  public double errorApproximationToBinomialProbabilityDistribution()
  throws ProbabilityDistributionApproximationException,
         DiscreteProbabilityDistributionApproximationDemoException {
    payUp();
    return innerReference.errorApproximationToBinomialProbabilityDistribution();
  }

  public double errorApproximationToPoissonProbabilityDistribution()
  throws ProbabilityDistributionApproximationException,
         DiscreteProbabilityDistributionApproximationDemoException {
    payUp();
    return innerReference.errorApproximationToPoissonProbabilityDistribution();
  }


  // Component Implementation -----
  private static class DiscreteProbabilityDistributionApproximationImplementation
  implements Serializable {

    /**
     * Class midpoints and the count observed in each, matched by index.
     */
    private int[] mcls, fcls;

    /**
     * Mean and sample variance cached by initmv; they are current only while dataChange is false.
     */
    private double mean,variance;
    /**
     * nn is the total of all frequencies, set by setFrequencies.
     */
    private int nn, nd, nnd;
    private double meand, varianced;
    private double[] x, y;
    /**
     * Set by each setter that stores data and cleared by initmv; it tells the error methods to
     * refresh mean and variance.
     */
    private boolean dataChange;

    private static final double INFP = 1/0.0; // +Infinity
    private static final double INFN = -1/0.0; // -Infinity
  /****************************************************************************/
  /*   ###########################################################            */
  /*  DiscreteProbabilityDistributionApproximationImplementation  Constructors  */
  /*   ###########################################################            */
  /**************************************************************************/

   public DiscreteProbabilityDistributionApproximationImplementation() {
     // setFrequencies(null) returns before its zero-sum check, so nothing reaches the empty catch
     // here.
     try {
       setMidpoints(null);
       setFrequencies(null);
     }
     catch (ProbabilityDistributionApproximationException pdae) { }
   }

   public DiscreteProbabilityDistributionApproximationImplementation(
                                int[] mcls, int[] fcls)
   throws ProbabilityDistributionApproximationException {
     setMidpoints(mcls);
     setFrequencies(fcls);
   }

  /*******************************************************************/
  /*   ###############################################               */
  /*  DiscreteProbabilityDistributionApproximationImplementation  Methods  */
  /*   ###############################################               */
  /*****************************************************************/

   public void setMidpoints(int[] mcls) {
     this.mcls = mcls;
     dataChange = true;
   }

   public int[] getMidpoints() {
     return(mcls);
   }

   public void setFrequencies(int[] fcls)
   throws ProbabilityDistributionApproximationException {
     // A null array is stored without touching nn or dataChange; the error methods then reject the
     // missing data.
     if (fcls == null) { this.fcls = fcls; return; }

     // Caches the total count, e.g. {2,3,5} gives nn=10. A zero total is rejected, keeping the
     // previous frequencies, because relative frequencies divide by nn.
     int sum=0;
     for (int i=0; i<fcls.length; i++)
     sum+=fcls[i];
     if( sum==0 )
     throw new ProbabilityDistributionApproximationException(
                                  "The frequencies' sum is zero.");

     this.fcls = fcls;
     nn=sum;
     dataChange = true;
   }

   public int[] getFrequencies() {
     return(fcls);
   }

  /**
   * Returns an error value for the approximation of the distribution
   * of the Midpoint and Frequency classes to a Binomial Probability
   * Distribution.
   *
   * @return Error value
   */
   public double errorApproximationToBinomialProbabilityDistribution()
   throws ProbabilityDistributionApproximationException {

    if (mcls==null || fcls==null) {
      throw new ProbabilityDistributionApproximationException(
      "The Midpoint classes array or the frequencies classes array is void.");
    }

    double error=0;
    if(dataChange) initmv();

    // Largest midpoint: a binomial with n trials has no mass above n, so n must reach it.
    int max=mcls[0];
    for( int i=1 ; i<mcls.length ; i++ )
    if( max<mcls[i] ) max=mcls[i];

    // Moment fit: a binomial has mean np and variance np(1-p), so mean²/(mean-variance) equals n.
    // Midpoints {0,1,2} with frequencies {1,2,1} give mean 1, variance 2/3, n=3 and p=1/3. When
    // the variance exceeds the mean, the quotient is negative and n falls below any positive
    // maximum.
    int n = (int)Math.ceil(mean*mean/(mean-variance));
    if( n<max )
    throw new ProbabilityDistributionApproximationException(
    "This probability distribution cannot be approximated by a"+
    " Binomial Probability Distribution.");

    double p = mean/n;
    if( p>1 )
    throw new ProbabilityDistributionApproximationException(
    "This probability distribution cannot be approximated by a"+
    " Binomial Probability Distribution.");

    // Sum over classes of (C(n,k)p^k(1-p)^(n-k) − f/nn)², which is zero only when every relative
    // frequency equals its fitted probability.
    for( int i=0 ; i<mcls.length ; i++ )
    error += sqr(comb( n,mcls[i] ) * Math.pow(p,mcls[i]) *
         Math.pow(1-p,n-mcls[i]) - (double)fcls[i]/nn);

    return(error);
  }

  /**
   * Returns an error value for the approximation of the distribution
   * of the Midpoint and Frequency classes to a Poisson Probability
   * Distribution.
   *
   * @return Error value
   */
    public double errorApproximationToPoissonProbabilityDistribution()
    throws ProbabilityDistributionApproximationException {

      if (mcls==null || fcls==null) {
	throw new ProbabilityDistributionApproximationException(
	"The Midpoint classes array or the frequencies classes array is void.");
      }

      if(dataChange) initmv();
      double error = 0;
      // Poisson with lambda equal to the data mean. Midpoints {0,1} with frequencies {1,1} give
      // mean 0.5, probabilities 0.607 and 0.303 against 0.5 each, so the error is about 0.050.
      for( int i=0 ; i<mcls.length ; i++ )
      error +=
      sqr( Math.pow(mean,mcls[i]) * Math.exp(-mean) / fact(mcls[i]) - (double)fcls[i]/nn );

      return(error);

    }

  /**
   * Utility method.
   */
   private double comb(int n, int k) {
     // Each step leaves res equal to C(n,j), so the integer division is exact: C(5,2) goes 5, then
     // 5·4/2=10.
     long res=1;
     for( int j=1 ; j<=k ; j++ )
     res=res*(n+1-j)/j;
     return(res);
   }

  /**
   * Computation of the Mean and the Variance.
   */
    private void initmv() {
      // Divides by nn, the sum of all frequencies, while the loops cover only the shorter of the
      // two arrays.
      int nn=this.nn;
      this.mean=0;
      for( int i=0 ; i<min(mcls.length,fcls.length) ; i++ )
      this.mean += fcls[i]*mcls[i];
      this.mean /= nn;
      this.variance=0;
      for( int i=0 ; i<min(mcls.length,fcls.length) ; i++ )
      this.variance += fcls[i]*sqr(mcls[i]-mean);
      // Dividing by nn-1 gives the sample variance.
      this.variance /= (nn-1);
      // Clearing the flag lets later error calls reuse these values until a setter runs again.
      dataChange = false;
    }

  /**
   * Utility method.
   */
    private double sqr(double x) {
      return(x*x);
    }

  /**
   * Utility method.
   */
   private double fact(int i) {
     // Computed in double so large factorials do not wrap; fact(0) and fact(1) return 1.
     double res=1;
     for( int j=2 ; j<=i ; j++ )
     res *= j;
     return(res);
   }

  /**
   * Utility method.
   */
    private int min(int a,int b) {
      return((a>b)?b:a);
    }

    // end Component Implementation -----

  }

  /**
   * Static, so the budget is shared by every bean instance using this class and is restored only
   * when the class is loaded again.
   */
  private static int creditsLeft = 600;

  private void payUp()
  throws DiscreteProbabilityDistributionApproximationDemoException {
      // Checked before the decrement, so the count stops at zero and every later call throws.
      if (creditsLeft == 0)
	throw new DiscreteProbabilityDistributionApproximationDemoException(
          "The demo version of the `DiscreteProbabilityDistributionApproximation' EJB component " +
          "became unavailable after 600 method invocations. " +
          "In order to pick up where you left off you may either restart your Application Server " +
          "or redeploy the J2EE Application.");
      creditsLeft--;
    }


}
