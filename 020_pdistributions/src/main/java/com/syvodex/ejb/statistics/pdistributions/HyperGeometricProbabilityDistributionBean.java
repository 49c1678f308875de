/*
 * Computes the hypergeometric probability of x successes when n items are drawn from a population
 * of N, of which r are labeled success. Each public business method first spends one credit from a
 * counter shared by every instance of the class, then hands the call to a serializable inner
 * object holding n, N and r. Setters reject only negative values, and the checks that tie the
 * values together (r ≤ N, n ≤ N, 0 ≤ x ≤ min(r, n)) wait until probability runs, so the parameters
 * may be set in any order. An ejbCreate call must come first, because only it creates the inner
 * object.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * This component provides the functionality of probabilistic and statistical
 * Hyper
 * Geometric distribution.
 */
public class HyperGeometricProbabilityDistributionBean implements SessionBean {

    private SessionContext ctx;

    /**
     * Stays null until an ejbCreate runs; the business methods use it without a null check.
     */
    private HyperGeometricProbabilityDistributionImplementation innerReference = null;

    public void ejbActivate() throws RemoteException {
    }

    public void ejbPassivate() throws RemoteException {
    }

    public void ejbRemove() throws RemoteException {
    }

    public void setSessionContext( SessionContext ctx )
            throws RemoteException {
        this.ctx = ctx;
    }

    public void ejbCreate() {
        innerReference = new HyperGeometricProbabilityDistributionImplementation();
    }

    /**
     * The inner constructor runs the sign checks, so a negative argument makes creation fail with
     * HyperGeometricProbabilityDistributionException.
     */
    public void ejbCreate(  int numberOfTrials,
                            int numberOfElements,
                            int numberOfElementsLabeledSuccess )
            throws HyperGeometricProbabilityDistributionException {
        innerReference = new HyperGeometricProbabilityDistributionImplementation( numberOfTrials,
                                                                                  numberOfElements,
                                                                                  numberOfElementsLabeledSuccess );
    }/** 
	  * Sets the number of trials in the distribution to <code>n</code>.
	  * @param n The number of trials in the distribution.
	  */
    public void setNumberOfTrials( int n )
            throws HyperGeometricProbabilityDistributionException,
            HyperGeometricProbabilityDistributionDemoException {
        // The credit is spent before delegation, so a call that then fails validation still uses
        // one up.
        payUp();
        innerReference.setNumberOfTrials( n );
    }

    /**
     * Returns the number of trials in the distibution.
     */
    public int getNumberOfTrials()
            throws HyperGeometricProbabilityDistributionDemoException {
        payUp();
        return innerReference.getNumberOfTrials();
    }

    /**
     * Sets the number of elements in the distribution population to
     * <code>N</code>.
     */
    public void setNumberOfElements( int N )
            throws HyperGeometricProbabilityDistributionException,
            HyperGeometricProbabilityDistributionDemoException {
        payUp();
        innerReference.setNumberOfElements( N );
    }

    /**
     * Returns the number of elements in the distibution population.
     */
    public int getNumberOfElements()
            throws HyperGeometricProbabilityDistributionDemoException {
        payUp();
        return innerReference.getNumberOfElements();
    }

    /**
     * Sets the number of elements in the distribution population labeled
     * <i>success</i> to <code>r</code>.
     */
    public void setNumberOfElementsLabeledSuccess( int r )
            throws HyperGeometricProbabilityDistributionException,
            HyperGeometricProbabilityDistributionDemoException {
        payUp();
        innerReference.setNumberOfElementsLabeledSuccess( r );
    }

    /**
     * Returns the number of elements in the distibution population labeled <i>
     * success</i>.
     */
    public int getNumberOfElementsLabeledSuccess()
            throws HyperGeometricProbabilityDistributionDemoException {
        payUp();
        return innerReference.getNumberOfElementsLabeledSuccess();
    } /**
                                              * Returns the probability of <code>x</code> successes.
                                              * <p>The equation of this method is:
                                              * <code>computed= comb(r,x)*comb(N-r,n-x)/comb(N,n)</code>
                                              */
    public double probability( int x )
            throws HyperGeometricProbabilityDistributionException,
            HyperGeometricProbabilityDistributionDemoException {
        payUp();
        return innerReference.probability( x );
    }

    /**
     * Holds the three distribution parameters (trials n, population N, successes r) and computes
     * probabilities from them; the bean reaches it only through innerReference.
     */
    private static class HyperGeometricProbabilityDistributionImplementation
            implements Serializable {

        private int n;

        private int N;

        private int r;

        /**
         * With n = N = r = 1, probability(1) returns 1 and probability(0) returns 0, because the
         * second loop's only factor is (1-1-1+0+1)/1 = 0.
         */
        public HyperGeometricProbabilityDistributionImplementation() {
            n = 1;
            N = 1;
            r = 1;
        }

        public HyperGeometricProbabilityDistributionImplementation(  int n,
                                                                     int N,
                                                                     int r )
                throws HyperGeometricProbabilityDistributionException {
            // The setters run in this order, so the first invalid argument throws and the
            // constructor does not complete.
            this.setNumberOfTrials( n );
            this.setNumberOfElements( N );
            this.setNumberOfElementsLabeledSuccess( r );
        }

        public void setNumberOfTrials( int n )
                throws HyperGeometricProbabilityDistributionException {
            // Zero passes this check; only negatives are rejected.
            if( n < 0 )
                throw new HyperGeometricProbabilityDistributionException( "The number of trials has to be greater than zero." );

            this.n = n;
        }

        public int getNumberOfTrials() {
            return n;
        }

        public void setNumberOfElements( int N )
                throws HyperGeometricProbabilityDistributionException {
            if( N < 0 )
                throw new HyperGeometricProbabilityDistributionException( "The number of elements in the population has to be greater than zero." );

            this.N = N;
        }

        public int getNumberOfElements() {
            return N;
        }

        public void setNumberOfElementsLabeledSuccess( int r )
                throws HyperGeometricProbabilityDistributionException {
            if( r < 0 )
                throw new HyperGeometricProbabilityDistributionException( "The number of elements in the population labeled success has to be greater than or equal to zero." );

            this.r = r;
        }

        public int getNumberOfElementsLabeledSuccess() {
            return r;
        }

        public double probability( int x )
                throws HyperGeometricProbabilityDistributionException {
            // Cross-parameter checks live here rather than in the setters, since the values can
            // change one at a time between calls.
            if( r > N )
                throw new HyperGeometricProbabilityDistributionException( "The number of elements in the population labeled success has to be less than or equal to the number of the elements in the population." );

            if( n > N )
                throw new HyperGeometricProbabilityDistributionException( "The number of trials has to be less than or equal to the number of the elements in the population." );

            if( x < 0 )
                throw new HyperGeometricProbabilityDistributionException( "The number of successes for which there has to be computed the probability has to be greater than or equal to zero." );

            if( x > r )
                throw new HyperGeometricProbabilityDistributionException( "The number of successes for which there has to be computed the probability has to be less than or equal to the number of elements in the population labeled success." );

            if( x > n )
                throw new HyperGeometricProbabilityDistributionException( "The number of successes for which there has to be computed the probability has to be less than or equal to the number of trials." );

            // p is built as comb(r,x) * comb(N-r,n-x) / comb(N,n), each as a running product of
            // ratios in double, so no factorial is ever formed as an int. Example: N=5, r=2, n=2,
            // x=1 gives 2 from the first loop, 3 from the second, and (1/4)(2/5) from the third,
            // so p = 0.6 = 2*3/10.
            double p = 1;

            for( int i = 1; i <= x; i++ )
                p *= ( r - x + i ) / ( ( double )i );

            // This multiplies in comb(N-r, n-x) as the product over i of (N-r-(n-x)+i)/i. When n-x
            // exceeds N-r, the factor for i = n-x-(N-r) is exactly 0, so p becomes 0 even though
            // no check rejects that case.
            for( int i = 1; i <= n - x; i++ )
                p *= ( N - r - n + x + i ) / ( ( double )i );

            // Dividing by comb(N,n) uses factors i/(N-n+i). Since n ≤ N has been checked, each
            // denominator is at least 1.
            for( int i = 1; i <= n; i++ )
                p *= i / ( ( double )( N - n + i ) );

            return p;
        }

    }

    // ----------------------------------- //
    //
    // ----- DEMO CODE BEGINS HERE ------- //
    //
    // ----------------------------------- //

    private static int creditsLeft = 700;

    /**
     * Counts down a static limit of 700 calls for the whole class, not for each bean. When it
     * reaches 0, every business method throws the demo exception until the class is loaded again.
     */
    private void payUp()
            throws HyperGeometricProbabilityDistributionDemoException {
        if( creditsLeft == 0 ) {
            throw new HyperGeometricProbabilityDistributionDemoException( "The demo version of the `HyperGeometricProbabilityDistribution' EJB component became unavailable after 700 method invocations. In order to pick up where you left off you may either restart your Application Server or redeploy the J2EE Application." );
        } else {
            creditsLeft--;
        }
    }

} // ---------- Bean class ends here ---------
