package com.syvodex.ejb.statistics.statistics;

import java.io.Serializable;

public class GroupedDataBean implements javax.ejb.SessionBean {
  private javax.ejb.SessionContext ctx;
  private GroupedDataImplementation innerReference = null;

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
    *   instantiates a new GroupedData bean
    *   without defining the classes of the data set
    *
    *   @preconditions:  none
    *   @postconditions: the following methods are set:
    *                        setMidpoints(null);
    *                        setFrequencies(null);
    *
    * create(double[] mcl, int[] fcl)
    *
    *   instantiates a new GroupedData bean
    *   using a data distributed here:
    *
    *      mcl:    mcl[0]    ...    mcl[n-1]
    *      fcl:    fcl[0]    ...    fcl[n-1]
    *
    *   @preconditions:  the set of midpoints of classes must be double[] array
    *                    the corresponding frequencies array must be int[] array
    *   @postconditions: the following methods are set:
    *                        setMidpoints(mcl);
    *                        setFrequencies(fcl);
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
    innerReference = new GroupedDataImplementation();
  }

  /* Creates the bean with midpoints and frequencies of the classes.
   * */
  public void ejbCreate(double[] mcl, int[] fcl) {
    // Arrays are kept by reference, and null arguments become empty arrays.
    innerReference = new GroupedDataImplementation(mcl, fcl);
  }

  /** assigns midpoints of classes to the object.
    * @param mcl the set of midpoints of classes
    */
  public void setMidpoints(double[] mcl) throws GroupedDataDemoException {
    // The credit is spent before delegating, so every call lowers the count.
    payUp();
    innerReference.setMidpoints(mcl);
  }

  /** @return the set of midpoints for classes
    */
  public double[] getMidpoint() throws GroupedDataDemoException {
    payUp();
    return innerReference.getMidpoint();
  }

  /** assigns frequencies of classes to the object.
    * @param fcl the set of frequencies
    */
  public void setFrequencies(int[] fcl) throws GroupedDataDemoException {
    payUp();
    innerReference.setFrequencies(fcl);
  }

  /** @return the set of frequencies
    */
  public int[] getFrequencies() throws GroupedDataDemoException {
    payUp();
    return innerReference.getFrequencies();
  }

  /** computes a sample mean (averages) of the data set.
    * the formula is
    * <PRE>x-average = (1/n)*sum(f(i)*x(i), i=0..n-1)</PRE>
    * where n is the total number of elements,
    * f(i) is the frequency of the i'th range and
    * x(i) is the midpoint of the i'th range.
    * @return the sample mean of the data set
    */
  public double sampleMean() throws GroupedDataDemoException {
    payUp();
    return innerReference.sampleMean();
  }

  /** computes a sample variance of the data set.
    * @return the sample variance of the data set
    */
  public double sampleVariance() throws GroupedDataDemoException {
    payUp();
    return innerReference.sampleVariance();
  }

  /** computes a sample standard deviation of the data set.
    * @return the sample standard deviation of the data set
    */
  public double standardDeviation() throws GroupedDataDemoException {
    payUp();
    return innerReference.standardDeviation();
  }

  /** Holds the classes and frequencies and performs the calculations.
    */
  private static class GroupedDataImplementation implements Serializable {
    /**
     * Sum of all frequencies, recomputed by setFrequencies. It is the divisor for both the mean
     * and the variance.
     */
    private int n;
    private double[] mcls = null;
    private int[] fcls = null;
    private double lmean;
    /**
     * bmean and bvariance mark lmean and lvariance as cached. The setters clear them, but changes
     * made in place to the stored arrays do not.
     */
    private boolean bmean = false;
    private double lvariance;
    private boolean bvariance = false;

    public GroupedDataImplementation() {
      // Empty arrays give an n of 0, so sampleMean returns 0/0, NaN, until data is set.
      setMidpoints(new double[0]);
      setFrequencies(new int[0]);
    }

    public GroupedDataImplementation(double[] mcl, int[] fcl) {
      setMidpoints(mcl);
      setFrequencies(fcl);
    }

    /** assigns midpoints of classes to the object.
      * @param mcl the set of midpoints of classes
      */
    public void setMidpoints(double[] mcl) {
      resetCaches();
      if(mcl == null) mcls = new double[0];
      else mcls = mcl;
    }

    /** @return the set of midpoints for classes
      */
    public double[] getMidpoint() {
      return mcls;
    }

    /** assigns frequencies of classes to the object.
      * @param fcl the set of frequencies
      */
    public void setFrequencies(int[] fcl) {
      resetCaches();
      if(fcl == null) fcl = new int[0];
      n = 0;
      this.fcls = fcl;
      // n counts every frequency, even those past the end of the midpoint array, and an int total
      // wraps past Integer.MAX_VALUE.
      for(int i = 0; i < fcl.length; ++ i)
        n += fcl[i];
    }

    /** @return the set of frequencies
      */
    public int[] getFrequencies() {
      return fcls;
    }

    /** computes a sample mean (averages) of the data set.
      * the formula is
      * <PRE>x-average = (1/n)*sum(f(i)*x(i), i=0..n-1)</PRE>
      * where n is the total number of elements,
      * f(i) is the frequency of the i'th range and
      * x(i) is the midpoint of the i'th range.
      * @return the sample mean of the data set
      */
    public double sampleMean() {
      if(!bmean) {
        double sum = 0;
        // Only pairs present in both arrays add to the sum. Midpoints {1,3,5} with frequencies
        // {2,1,1} give n = 4, sum = 10, mean 2.5.
        for(int i = 0; i < Math.min(mcls.length, fcls.length); ++ i)
          sum += (double)fcls[i] * (double)mcls[i];

        bmean = true;
        lmean = sum / (double)n;
      }

      return lmean;
    }

    /** computes a sample variance of the data set.
      * @return the sample variance of the data set
      */
    public double sampleVariance() {
      if(!bvariance) {
        double sum = 0, sampleMean = sampleMean();
        for(int i = 0; i < min(mcls.length, fcls.length); ++ i)
          sum += (double)fcls[i] * sqr((double)mcls[i] - sampleMean);

        bvariance = true;
        // Divides by n - 1. In the same example 2*2.25 + 0.25 + 6.25 = 11, and 11/3 is about
        // 3.667. When n is 1 every term is 0, so the result is 0/0, NaN.
        lvariance = sum / (double)(n - 1);
      }

      return lvariance;
    }

    /** computes a sample standard deviation of the data set.
      * @return the sample standard deviation of the data set
      */
    public double standardDeviation() {
      // In the same example sqrt(11/3) is about 1.915.
      return Math.sqrt(sampleVariance());
    }

    /** resets locals signaling an existing calculated value.
      * input: no parameters
      * output: local variables altered
      */
    private void resetCaches() {
      bmean = false;
      bvariance = false;
    }

    /** computes the square of a double number
      */
    private double sqr(double x) {
      return x * x;
    }

    /** determines which one of the two doubles is minimum
      */
    private double min(double a, double b) {
      // Takes doubles, so int lengths are widened and the loop index is compared with a double.
      return a > b? b : a;
    }
  }

  /**
   * A static pool kept apart from DataPresentationBean's, shared by every GroupedDataBean
   * instance.
   */
  private static int creditsLeft = 700;

  private void payUp() throws GroupedDataDemoException {
    if(creditsLeft == 0)
      throw new GroupedDataDemoException("The demo version of the `GroupedData' EJB component " +
          "became unavailable after 700 method invocations. In order to pick up where you " +
          "left off you may either restart your Application Server or redeploy the J2EE Application.");
    --creditsLeft;
  }

} // GroupedDataBean
