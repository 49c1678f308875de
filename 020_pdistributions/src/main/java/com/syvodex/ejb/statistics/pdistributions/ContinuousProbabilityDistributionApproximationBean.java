package com.syvodex.ejb.statistics.pdistributions;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Continuous probability distribution approximation.
 */
public class ContinuousProbabilityDistributionApproximationBean implements SessionBean {
    /**
     * Holds grouped data, as class midpoints with their frequencies, and compares it with four
     * fitted densities. Each error is the sum, over midpoints, of the squared difference between
     * the fitted density at the midpoint and the relative frequency fcls[i]/n. Mean and variance
     * are cached and rebuilt only when dataChange is set.
     */
    private static class ContinuousProbabilityDistributionApproximationImplementation implements Serializable {
           /**
            * The midpoints of the classes.
            */
               private double[] mcls;

               /**
                * The frequencies of the classes.
                */
               private int[] fcls;

               /**
                * The sample mean.
                */
        private  double mean;

               /**
                * The sample variance.
                */
               private  double variance;

               /**
                * The sum of the element of fcls[].
                */
        private  int n;

        private  int nd;

        private  int nnd;

        private  double meand;

        private double varianced;

        private  double[] x;

        private  double[] y;

               /**
                * FALSE unless data has been modified.
                */
        private  boolean dataChange;

               /**
                * Positive infinity.
                */
        private static final  double INFP = 1/0.0;

               /**
                * Negative infinity.
                */
        private static final double INFN = -1/0.0;

               /**
                * Default constructor. Constructs a continuous distribution object with no midpoints and frequencies.
                */
               public ContinuousProbabilityDistributionApproximationImplementation() {
                   // setFrequencies returns early on null, so this catch never receives an
                   // exception. The object starts with both arrays null, and every error method
                   // throws until both are set.
                   try {
                       setMidpoints((double[]) null);
                       setFrequencies((int[]) null);
                   } catch (ProbabilityDistributionApproximationException e) {};
               }

               /**
                * Constructs a continuous probability distribution approximation instance using the actual midpoints and frequencies arrays.
                *
                * @param mcls the midpoints of the classes.
                * @param fcls the frequencies of the classes.
                * @exception   ProbabilityDistributionApproximationException
                */
               public ContinuousProbabilityDistributionApproximationImplementation(double[] mcls, int[] fcls) throws ProbabilityDistributionApproximationException {
                   setMidpoints(mcls);
                   setFrequencies(fcls);
               }

               /**
                * Sets the midpoints of the frequency distribution classes.
                *
                * @param mcls the midpoints of the classes.
                */
               public void setMidpoints(double[] mcls) {
                   // The array is kept as given, so later edits to its contents do not set
                   // dataChange. Call the setter again to refresh the cached mean and variance.
                   this.mcls = mcls;
                   dataChange = true;
               }

               /**
                * Gets the midpoints of the frequency distribution classes.
                *
                */
               public double[] getMidpoints() {
                   return mcls;
               }

               /**
                * Sets the frequencies of the frequency distribution.
                *
                * @param fcls the frequencies of the classes.
                * @exception   ProbabilityDistributionApproximationException
                */
               public void setFrequencies(int[] fcls) throws ProbabilityDistributionApproximationException {
                   if (fcls == null) { this.fcls = fcls; return; }
                   // we calculate the total number of observations
                   int sum = 0;
                   // n is the total number of observations and divides the mean and every relative
                   // frequency. Example {2, 3, 5} gives n = 10; a zero sum is rejected because
                   // those divisions would be by zero, and the previous frequencies are kept.
                   for (int counter = 0; counter < fcls.length; counter++) sum += fcls[counter];
                   if (sum == 0) throw new ProbabilityDistributionApproximationException("The frequencies' sum is zero.");
                   this.fcls = fcls;
                   n = sum;
                   dataChange = true;
               }

               /**
                * Gets the frequencies of the frequency distribution.
                *
                * @return the frequencies of the classes.
                */
               public int[] getFrequencies() {
                   return fcls;
               }

               /**
                * Determines the error of the approximation of the midpoints and the frequencies of the classes to a uniform probability distribution.
                *
                * @return the error of the approximation.
                * @exception   ProbabilityDistributionApproximationException
                */
               public double errorApproximationToUniformProbabilityDistribution() throws ProbabilityDistributionApproximationException {
                   if ((mcls == null) || (fcls == null)) throw new ProbabilityDistributionApproximationException("The Midpoint classes array or the frequencies classes array is void.");
                   // mean and variance calculated only on data set change
                   if (dataChange) initmv();
                   return _errorApproximationToUniformProbabilityDistribution(mean,variance);
               }

               /**
                * Determines the error of the approximation of the midpoints and the frequencies of the classes to a exponential probability distribution.
                *
                * @return the error of the approximation.
                * @exception   ProbabilityDistributionApproximationException
                */
               public double errorApproximationToExponentialProbabilityDistribution() throws ProbabilityDistributionApproximationException {
                   if ((mcls == null) || (fcls == null)) throw new ProbabilityDistributionApproximationException("The Midpoint classes array or the frequencies classes array is void.");
                   // mean and variance calculated only on data set change
                   if (dataChange) initmv();
                   return _errorApproximationToExponentialProbabilityDistribution(mean);
               }

               /**
                * Determines the error of the approximation of the midpoints and the frequencies of the classes to a normal probability distribution.
                *
                * @return the error of the approximation.
                * @exception   ProbabilityDistributionApproximationException
                */
               public double errorApproximationToNormalProbabilityDistribution() throws ProbabilityDistributionApproximationException {
                   if ((mcls == null) || (fcls == null)) throw new ProbabilityDistributionApproximationException("The Midpoint classes array or the frequencies classes array is void.");
                   // mean and variance calculated only on data set change
                   if (dataChange) initmv();
                   return _errorApproximationToNormalProbabilityDistribution(mean,variance);
               }

               /**
                * Determines the error of the approximation of the midpoints and the frequencies of the classes to a Pareto probability distribution.
                *
                * @return the error of the approximation.
                * @exception   ProbabilityDistributionApproximationException
                */
               public double errorApproximationToParetoProbabilityDistribution() throws ProbabilityDistributionApproximationException {
                   if ((mcls == null) || (fcls == null)) throw new ProbabilityDistributionApproximationException("The Midpoint classes array or the frequencies classes array is void.");
                   // mean and variance calculated only on data set change
                   if (dataChange) initmv();
                   return _errorApproximationToParetoProbabilityDistribution(mean,variance);
               }

        private  int min(int a, int b) {
                   return a < b ? a : b;
               }

        private  double min(double a, double b) {
                   return a < b ? a : b;
               }

        private  double sqr(double x) {
                   return x * x;
               }

               /**
                * Computes the sample mean and variance of the current data set.
                */
        private  void initmv() {
                   // calculates the mean
                   mean = 0;
                   // Both loops stop at the shorter array, so extra midpoints or frequencies are
                   // ignored here. Example midpoints {1, 2, 3} with frequencies {1, 2, 1}: n = 4
                   // and mean = (1 + 4 + 3)/4 = 2.
                   for (int counter = 0; counter < min(mcls.length, fcls.length); counter++) mean += fcls[counter] * mcls[counter];
                   mean /= n;
                   // calculates the variance
                   variance = 0;
                   for (int counter = 0; counter < min(mcls.length, fcls.length); counter++) variance += fcls[counter] * sqr(mcls[counter] - mean);
                   // Divides by n - 1 for the sample variance. In the example this is (1·1 + 0 +
                   // 1·1)/3 ≈ 0.667.
                   variance /= (n - 1);
                   // informs the routine that the data has not been modified
                   dataChange = false;
               }

               private  double _errorApproximationToUniformProbabilityDistribution(double mean, double variance) {
                   double result = 0;
                   // A uniform distribution on [a, b] has variance (b - a)²/12, so a and b sit
                   // sqrt(3·variance) either side of the mean. With mean 2 and variance 0.667 the
                   // ends are about 0.586 and 3.414, and the density inside is about 0.354.
                   double extremum1 = mean - Math.sqrt(3*variance);
                   double extremum2 = mean + Math.sqrt(3*variance);
                   // Outside the interval the density is zero, so only the relative frequency
                   // counts toward the error.
                   for (int counter = 0; counter < min(mcls.length, fcls.length); counter ++)
                       if ((mcls[counter] >= extremum1) && (mcls[counter] <= extremum2)) result += sqr((1/(extremum2-extremum1)) - (double) fcls[counter]/n);
                       else result += sqr((double) fcls[counter]/n);
                   return result;
               }

               private  double _errorApproximationToExponentialProbabilityDistribution(double mean) {
                   double result = 0;
                   // Exponential density with rate 1/mean, evaluated at each midpoint.
                   for (int counter = 0; counter < min(mcls.length, fcls.length); counter++) result += sqr(Math.exp(-mcls[counter]/mean)/mean - (double) fcls[counter]/n);
                   return result;
               }

               private  double _errorApproximationToNormalProbabilityDistribution(double mean, double variance) {
                   double result = 0;
                   // Normal density with the sample mean and variance, evaluated at each midpoint.
                   for (int counter = 0; counter < min(mcls.length, fcls.length); counter ++) result += sqr(Math.exp(-sqr(mcls[counter]-mean)/(2*variance))/(Math.sqrt(variance)*Math.sqrt(2*Math.PI)) - (double) fcls[counter]/n);
                   return result;
               }

               private  double _errorApproximationToParetoProbabilityDistribution(double mean, double variance) throws ProbabilityDistributionApproximationException {
                   double result = 0;
                   // calculation of alpha
                   double alpha = 1 + Math.sqrt(1 + sqr(mean)/variance);
                   // calculation of valtheta
                   double valtheta = mean * (1 - 1/alpha);
                   for (int counter = 0; counter < min(mcls.length, fcls.length); counter++) {
                       // The Pareto density is zero at or below theta, so any midpoint there makes
                       // the fit throw. In the example the midpoint 1 does.
                       if (mcls[counter] <= valtheta) throw new ProbabilityDistributionApproximationException("The probability distribution cannot be approximated by a Pareto distribution.");
                       // alpha·theta^alpha / x^(alpha+1), written as
                       // (theta/x)^(alpha+1)·alpha/theta.
                       result += sqr(Math.pow(valtheta/mcls[counter], alpha+1)*alpha/valtheta - (double) fcls[counter]/n);
                   }
                   return result;
               }
    }

    /**
     * The session context.
     */
    private SessionContext ctx;

    /**
     * The inner reference to the ContinuousProbabilityDistributionApproximation class.
     */
    private ContinuousProbabilityDistributionApproximationImplementation innerReference = null;

    /**
     * ejbActivate. Does nothing right now.
     */
    public void ejbActivate() throws RemoteException {
    }

    /**
     * ejbPassivate. Does nothing right now.
     */
    public void ejbPassivate() throws RemoteException {
    }

    /**
     * ejbRemove. Does nothing right now.
     */
    public void ejbRemove() throws RemoteException {
    }

    public void setSessionContext(SessionContext ctx) throws RemoteException {
        this.ctx = ctx;
    }

    /**
     * ejbCreate. Default constructor. Constructs a continuous distribution object with no midpoints and frequencies.
     */
    public void ejbCreate() {
        // Starts with no data, and the error methods throw until both setters have been given
        // non-null arrays.
        innerReference = new ContinuousProbabilityDistributionApproximationImplementation();
    }

    /**
     * ejbCreate. Constructs a continuous probability distribution approximation instance using the actual midpoints and frequencies arrays.
     *
     * @param double[] mcls the midpoints of the classes.
     * @param int[] fcls the frequencies of the classes.
     * @exception   ProbabilityDistributionApproximationException
     */
    public void ejbCreate(double[] mcls, int[] fcls) throws ProbabilityDistributionApproximationException {
        // A zero frequency sum throws from the constructor, so innerReference is not assigned.
        innerReference = new ContinuousProbabilityDistributionApproximationImplementation(mcls,fcls);
    }

    /**
     * setMidpoints. Sets the midpoints of the frequency distribution classes.
     *
     * @param mcls the midpoints of the classes.
     */
    public void setMidpoints(double[] mcls) throws ContinuousProbabilityDistributionApproximationDemoException {
        // The credit is taken before delegating, so getters and setters each use up one call too.
        payUp();
        innerReference.setMidpoints(mcls);
    }

    /**
     * getMidpoints. Gets the midpoints of the frequency distribution classes.
     *
     */
    public double[] getMidpoints() throws ContinuousProbabilityDistributionApproximationDemoException {
        payUp();
        return innerReference.getMidpoints();
    }

    /**
     * setFrequencies. Sets the frequencies of the frequency distribution.
     *
     * @param frqcs the frequencies of the classes.
     * @exception   ProbabilityDistributionApproximationException
     */
    public void setFrequencies(int[] frqcs) throws ProbabilityDistributionApproximationException, ContinuousProbabilityDistributionApproximationDemoException {
        payUp();
        innerReference.setFrequencies(frqcs);
    }

    /**
     * getFrequencies. Gets the frequencies of the frequency distribution.
     *
     * @return the frequencies of the classes.
     */
    public int[] getFrequencies() throws ContinuousProbabilityDistributionApproximationDemoException {
        payUp();
        return innerReference.getFrequencies();
    }

    /**
     * errorApproximationToUniformProbabilityDistribution. Determines the error of the approximation of the midpoints and the frequencies of the classes to a uniform probability distribution.
     *
     * @return the error of the approximation.
     * @exception   ProbabilityDistributionApproximationException
     */
    public double errorApproximationToUniformProbabilityDistribution() throws ProbabilityDistributionApproximationException, ContinuousProbabilityDistributionApproximationDemoException {
        payUp();
        return innerReference.errorApproximationToUniformProbabilityDistribution();
    }

    /**
     * errorApproximationToExponentialProbabilityDistribution. Determines the error of the approximation of the midpoints and the frequencies of the classes to a exponential probability distribution.
     *
     * @return the error of the approximation.
     * @exception   ProbabilityDistributionApproximationException
     */
    public double errorApproximationToExponentialProbabilityDistribution() throws ProbabilityDistributionApproximationException, ContinuousProbabilityDistributionApproximationDemoException {
        payUp();
        return innerReference.errorApproximationToExponentialProbabilityDistribution();
    }

    /**
     * errorApproximationToNormalProbabilityDistribution. Determines the error of the approximation of the midpoints and the frequencies of the classes to a normal probability distribution.
     *
     * @return the error of the approximation.
     * @exception   ProbabilityDistributionApproximationException
     */
    public double errorApproximationToNormalProbabilityDistribution() throws ProbabilityDistributionApproximationException, ContinuousProbabilityDistributionApproximationDemoException {
        payUp();
        return innerReference.errorApproximationToNormalProbabilityDistribution();
    }

    /**
     * errorApproximationToParetoProbabilityDistribution. Determines the error of the approximation of the midpoints and the frequencies of the classes to a Pareto probability distribution.
     *
     * @return the error of the approximation.
     * @exception   ProbabilityDistributionApproximationException
     */
    public double errorApproximationToParetoProbabilityDistribution() throws ProbabilityDistributionApproximationException, ContinuousProbabilityDistributionApproximationDemoException {
        payUp();
        return innerReference.errorApproximationToParetoProbabilityDistribution();
    }

    /**
     * Same static call budget scheme as BinomialProbabilityDistributionBean, with 800 calls shared
     * by all instances of this class.
     */
    private static int creditsLeft = 800;

    private void payUp() throws ContinuousProbabilityDistributionApproximationDemoException{
        if (ContinuousProbabilityDistributionApproximationBean.creditsLeft == 0) throw new ContinuousProbabilityDistributionApproximationDemoException("The demo version of the `ContinuousProbabilityDistributionApproximation' EJB component became unavailable after 800 method invocations. In order to pick up where you left off you may either restart your Application Server or redeploy the J2EE Application.");
        ContinuousProbabilityDistributionApproximationBean.creditsLeft--;
    }
}
