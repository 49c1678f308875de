package com.syvodex.ejb.statistics.pdistributions;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/** 
 * This component provides the functionality of probabilistic and statistical Log Normal
 distribution with two parameters, <code>m</code> - mean, and <code>v</code> - variance.<br>
 * For full comprehensive information on parameters, domains and methods please refer to
 the respective classes of <i>normal</i> distribution.
 */
public class LogNormalProbabilityDistributionBean implements SessionBean {

    private SessionContext ctx;

    /**
     * Holds all distribution state. Every business method calls payUp first and then delegates
     * here.
     */
    private LogNormalProbabilityDistributionImplementation innerReference = null;

    public void ejbActivate() throws RemoteException {
    }

    public void ejbPassivate() throws RemoteException {
    }

    public void ejbRemove() throws RemoteException {
    }

    public void setSessionContext( SessionContext ctx ) throws RemoteException {
        this.ctx = ctx;
    }

    /**
     * Default parameters are m = 0 and v = 1.
     */
    public void ejbCreate() {
        innerReference = new LogNormalProbabilityDistributionImplementation();
    }

    /**
     * The implementation constructor rejects v <= 0, so creation fails rather than yielding an
     * instance with an invalid variance.
     */
    public void ejbCreate(  double m,
                            double v )
            throws NormalProbabilityDistributionException {
        innerReference = new LogNormalProbabilityDistributionImplementation( m,
                                                                             v );
    } /**
       * Sets the mean of the parent normal distribution to <code>m</code>.
       * <p>The mean of the Log-Normal probability distribution will then equal
       * (<code> e^(m+(v^2)/2)</code>)
       */
    public void setNormalDistributionMean( double m )
            throws LogNormalProbabilityDistributionDemoException {
        // Each call uses up one credit, getters included. When none are left the call throws
        // before the state is touched.
        payUp();
        innerReference.setNormalDistributionMean( m );
    }

    /**
     * Returns the mean of the parent normal distribution (<code>m</code>).
     */
    public double getNormalDistributionMean()
            throws LogNormalProbabilityDistributionDemoException {
        payUp();
        return innerReference.getNormalDistributionMean();
    }

    /**
     * Sets the variance of the parent normal distribution to <code>v</code>.
     */
    public void setNormalDistributionVariance( double v )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException {
        payUp();
        innerReference.setNormalDistributionVariance( v );
    }

    /**
     * Returns the variance of the normal distribution (<code>v</code>).
     */
    public double getNormalDistributionVariance()
            throws LogNormalProbabilityDistributionDemoException {
        payUp();
        return innerReference.getNormalDistributionVariance();
    } /**
       * Returns the probability that a random variable belonging to the distribution
       will be in the
       * interval (<code>x</code>, <code>y</code>), computed by numerically
       * integrating the density function.
       */
    public double probability( double x, double y )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException {
        payUp();
        return innerReference.probability( x, y );
    } /**
       * Returns the probability accumulating domain <code>x</code> by default lower bound.
       * <p>The lower bound of the integration is <code>1e-15</code>.
       * @see probability (x,y)
       */
    public double probability( double x )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException {
        payUp();
        return innerReference.probability( x );
    }

    /**
     * Returns the probability accumulating domain <code>x</code> from inclusive
     * to
     * maximum upper bound.
     */
    public double probabilityUp( double x )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException {
        payUp();
        return innerReference.probabilityUp( x );
    }

    /**
     * Returns the value of the density function for argument <code>x</code>.
     * <p>The equation of this method is:<p>
     * <code>computed= 1/(x*v*( 2*PI )^0.5) * exp ( -0.5 * ((ln(x)-m)/v)^2 )</code>
     */
    public double densityFunction( double x )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException {
        payUp();
        return innerReference.densityFunction( x );
    }

    /**
     * Returns the theoretical mean of the distribution.
     * (which equals <code>e^(m+(v^2)/2)</code>)
     */
    public double getMean()
            throws LogNormalProbabilityDistributionDemoException {
        payUp();
        return innerReference.getMean();
    }

    /**
     * Returns the theoretical variance of the distribution.
     * (which equals <code>e^(2m+v^2)*(e^(v^2)-1)</code>)
     */
    public double getVariance()
            throws LogNormalProbabilityDistributionDemoException {
        payUp();
        return innerReference.getVariance();
    }

    /**
     * Returns the inverse <code>P^(-1)(p)</code> of this probability
     * distribution.
     * <p>
     * In effect the method gives the upper bound on the variable
     * <code>x</code>
     * so that the probability of finding a random variable smaller than
     * <code>x</code> (i.e. <code>P{X less-sign x}</code><br>
     * equals <code>p</code>.
     * <p>
     * The method solves in maximum 100, each within an accuracy of 1.0e-08
     * to yield an upper estimate on <code>x</code>.
     * <p>
     * <b>Algorithmics:</b> Uses the bisection method on the interval <span
     * class="math">[1.0e-08, INFINITY]</span>
     */
    public double inverse( double p )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException {
        payUp();
        return innerReference.inverse( p );
    }

    /**
     * Returns the inverse <code>P^(-1)(p)</code> of this probability
     * distribution.
     * <p>
     * In effect the method gives the upper bound on the variable
     * <code>x</code>
     * so that the probability of finding a random variable smaller than
     * <code>x</code> (i.e. <code>P{X less-sign x}</code><br>
     * equals <code>p</code>.
     * <p>
     * The method solves in maximum of <code>MAX_CALC_STEPS</code>, each within
     * an accuracy of <code>e</code> to yield an upper estimate on x.
     * <p>
     * <b>Algorithmics:</b> Uses the bisection method on the interval <span
     * class="math">[e, INFINITY]</span>
     */
    public double inverse( double p, double e, int MAX_CALC_STEPS )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException {
        payUp();
        return innerReference.inverse( p,
                                       e,
                                       MAX_CALC_STEPS );
    }

    /**
     * Returns the inverse <code>P^(-1)(p)</code> of this normal probability
     * distribution,
     * over a range starting from <code>intDownValue</code>
     * (which should be strictly positive).<br>
     * The calculation accuracy, however, is equal to <span class="math">1.0e-08</span>
     * and the maximum number of calculation steps is 100.
     */
    public double inverseFromRange( double p, double intDownValue )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException {
        payUp();
        return innerReference.inverseFromRange( p,
                                                intDownValue );
    }

    /**
     * Returns a randomly distributed value. Analogous to -
     * <b>inverse (Math.randon())</b> and equivalent to - <b>getRandomValues
     * (1)
     * [0]</b>.
     */
    public double getRandomValue()
            throws LogNormalProbabilityDistributionDemoException {
        payUp();
        return innerReference.getRandomValue();
    }

    /**
     * Returns <code>intCount</code> randomly distributed values by the
     * <b>inverse</b> method.
     * The calculation accuracy, however, is equal to <span class="math">1.0e-08</span>
     * and the maximum number of calculation steps is 100.
     */
    public double[] getRandomValues( int intCount )
            throws NormalProbabilityDistributionException,
            LogNormalProbabilityDistributionDemoException {
        // The whole batch costs a single credit, however large intCount is.
        payUp();
        return innerReference.getRandomValues( intCount );
    }

    private static class LogNormalProbabilityDistributionImplementation
            implements Serializable {

        
        // v is the standard deviation: the variance that create and the setter take is v*v.
        private double m,v;
        
        /**
         * This is the integrand summed by IntegralT. The setters write m and v into it directly,
         * so it must change together with those fields or the integrals use stale parameters.
         */
        private  FunctionLognormalD f=null;
            
        /**
         * A finite upper limit used by probabilityUp and by both inverse searches. It is
         * recomputed as exp(m + 20*v) whenever m or v changes; for m = 0 and v = 1 it is e^20.
         */
        private double INFINITY;
        private final static double INFINITY_MULTIPLICATION_CONSTANT = 20;
        /**
         * Raising n by one doubles the step count and the cost of every integral, including the
         * integral done at each bisection step.
         */
        private final static int n=15; //(8192 steps) for integral
        private final static double INVERSE_ACCURACY=1.0e-8;
        /**
         * With the default e^20-wide range and 1e-8 accuracy, bisection needs 56 halvings (e^20/2^56
         * ≈ 6.7e-9), under this cap.
         */
        private final static int INVERSE_MAXIMUM_STEPS=100;
        
        public LogNormalProbabilityDistributionImplementation() {
            m=0;
            v=1;
            // Equals exp(m + v*20) for m = 0 and v = 1, so it follows the same cutoff rule as the
            // other constructor.
            INFINITY=Math.exp(INFINITY_MULTIPLICATION_CONSTANT);
            f=new FunctionLognormalD(m,v);
        }
        
        public LogNormalProbabilityDistributionImplementation(double m,double v)
            throws NormalProbabilityDistributionException{
        	// Zero is rejected as well as negative values.
        	if (v<=0)
        		throw new NormalProbabilityDistributionException("The variance may not be negative. Please provide a stringly positive variance.");
        	this.m=m;
            this.v=Math.sqrt(v);
            INFINITY=Math.exp(m+this.v*INFINITY_MULTIPLICATION_CONSTANT);
            f=new FunctionLognormalD(m,this.v);
        }
        
        /**
     * Sets the mean of the parent normal distribution to <code>m</code>.
     * <p>The mean of the Log-Normal probability distribution will then equal
     * (<code> e^(m+(v^2)/2)</code>)
     */
	public void setNormalDistributionMean ( double m ) {
                    this.m = m;
                    // INFINITY and f must follow m, or probabilityUp and inverse keep using the
                    // old cutoff and density.
                    INFINITY=Math.exp(m+v*INFINITY_MULTIPLICATION_CONSTANT);
                    f.m=m;
                }
                
                /**
                 * Returns the mean of the parent normal distribution (<code>m
                 * </code>).
                 */
	public double getNormalDistributionMean () {
                    return this.m;
                }
                
                /**
                 * Sets the variance of the parent normal distribution to
                 * <code>v</code>.
                 */
	public void setNormalDistributionVariance ( double v )
                throws NormalProbabilityDistributionException
                {
                    // The check runs before any field changes, so a rejected value leaves v,
                    // INFINITY and f untouched.
                    if (v<=0)
                    	throw new NormalProbabilityDistributionException("The variance may not be negative. Please provide a strinctly positive variance.");
                    this.v = Math.sqrt(v);
                    INFINITY=Math.exp(m+this.v*INFINITY_MULTIPLICATION_CONSTANT);
                    f.v=this.v;
                }
                
                /**
                 * Returns the variance of the normal distribution (<code>v
                 * </code>).
                 */
	public double getNormalDistributionVariance () {
                    return this.v*this.v;
                }/**
     * Returns the probability that a random variable belonging to the
     * distribution will be in the
     * interval (<code>x</code>, <code>y</code>).
     * <p>Log-Normal distribution variable values range from 0
     * (<i>not included</i>) through infinity (<i>also not included</i>).
     * <p>This method requires <i>strictly positive</i> parameters.
     */
	public double probability ( double x, double y )
                throws NormalProbabilityDistributionException
                {
                    // The bounds are used as given; when x > y the integral comes out with the
                    // opposite sign.
                    if (x<=0)
                    	throw new NormalProbabilityDistributionException("The value of the first evaluation point ("+x+") must be strictly positive.");
                    if (y<=0)
                    	throw new NormalProbabilityDistributionException("The value of the second evaluation point ("+y+") must be strictly positive.");
                    return IntegralT ( x, y );
                }
                
                /**
                 * Returns the probability accumulating domain <code>x</code>
                 * by default lower bound.
                 * <p>The lower bound of the integration is <code>1e-15</code>.
                 * @see probability (x,y)
                 */
	public double probability ( double x )
                throws NormalProbabilityDistributionException
                {
                    if (x<=0)
                    	throw new NormalProbabilityDistributionException("The value of the evaluation point ("+x+") must be strictly positive.");
                    // 1e-15 stands in for 0 because the density takes log(x) and divides by
                    // x, and both are undefined at 0.
                    return IntegralT ( 1e-15, x );
                }
                
                /**
                 * Returns the probability accumulating domain <code>x</code>
                 * from inclusive to 
                 * maximum upper bound.
                 */
	public double probabilityUp ( double x )
                throws NormalProbabilityDistributionException
                {
                	if (x<=0)
                		throw new NormalProbabilityDistributionException("The value of the evaluation point ("+x+") must be strictly positive.");
                	// Integrates only up to the cutoff exp(m + 20*v), so any mass beyond it is left
                	// out.
                	return IntegralT ( x, INFINITY );
                }
                
                /**
                 * Returns the value of the density function for argument
                 * <code>x</code>. 
                 * <p>The equation of this method is:<p>
                 * <code>computed= 1/(x*v*( 2*PI )^0.5) * exp ( -0.5 * ((ln(x)-m)/v)^2 )</code>
                 */
	public double densityFunction ( double x )
                throws NormalProbabilityDistributionException
                {
                	if (x<=0)
                		throw new NormalProbabilityDistributionException("The value of the evaluation point ("+x+") must be strictly positive.");
                	// The check above guarantees x > 0, so log and the division by x are defined here.
                	return (1/(x*v*Math.sqrt(2*Math.PI))*Math.exp(-0.5*sqr((Math.log(x)-m)/v)));
                }
                
                /**
                 * Returns the theoretical mean of the distribution.
                 * (which equals <code>e^(m+(v^2)/2)</code>)
                 */
	public double getMean () {
			return Math.exp(m+(v*v)/2);
		}
		
		/**
         * Returns the theoretical variance of the distribution.
         * (which equals <code>e^(2m+v^2)*(e^(v^2)-1)</code>)
         */
	public double getVariance () {
			return Math.exp(2*m+v*v)*(Math.exp(v*v)-1);
		}
		
		/**
     * Returns the inverse <code>P^(-1)(p)</code> of this probability distribution.
     * <p>In effect the method gives the upper bound on the variable <code>x</code>
     * so that the probability of finding a random variable smaller than
     * <code>x</code> (i.e.
     * <code>P{X less-sign x}</code><br>
     * equals <code>p</code>.
     * <p>The method solves in maximum 100 steps, each within the default accuracy of
     <code>e=1.0e-08</code>
     * to yield an upper estimate on <code>x</code>.
     * <p><b>Algorithmics:</b>
     * Uses the bisection method on the interval <span class="math">[1.0e-08, INFINITY]</span>
     */
	public double inverse ( double p )
                throws NormalProbabilityDistributionException
                {
                	// Uses 1e-8 accuracy and at most 100 bisection steps.
                	return inverse (p, INVERSE_ACCURACY, INVERSE_MAXIMUM_STEPS);
                }
                
                /**
                 * Returns the inverse <code>P^(-1)(p)</code> of this probability
                 distribution.
                 * <p>In effect the method gives the upper bound on the variable
                 <code>x</code>
                 * so that the probability of finding a random variable smaller than
                 * <code>x</code> (i.e.
                 * <code>P{X less-sign x}</code><br>
                 * equals <code>p</code>.
                 * <p>The method solves in maximum of <code>MAX_CALC_STEPS</code>,
                 each within an accuracy of <code>e</code>
                 * to yield an upper estimate on x.
                 * <p><b>Algorithmics:</b>
                 * Uses the bisection method on the interval <span class="math">[e,
                 INFINITY]</span>
                 */
	public double inverse ( double p, double e, int MAX_CALC_STEPS )
                throws NormalProbabilityDistributionException
                {
                	// p = 0 and p = 1 are accepted. Whether a root exists is left to bisection,
                	// which throws if g has the same strict sign at both ends.
                	if (p<0 || p>1)
                		throw new NormalProbabilityDistributionException("The value of the probability should be between 0 and 1.");
                	ProbabilityFunction g=new ProbabilityFunction(p);
                	// The search starts at e rather than 0 because the density is undefined at 0.
                	// g must integrate from that same point, so setDownValue has to run before
                	// bisection.
                	g.setDownValue(0+e);
                	return bisection ( g, 0+e, INFINITY, e, MAX_CALC_STEPS );
                }
                
                /**
                 * Returns the inverse <code>P^(-1)(p)</code> of this normal probability
                 distribution,
                 * over a range starting from <code>lowerBound</code>
                 * (which should be strictly positive).<br>
                 * The calculation accuracy, however, is equal to <span class="math">1.0e-08</span>
                 * and the maximum number of calculation steps is 100.
                 *
                 * @see inverse ( double p, double e, int MAX_CALC_STEPS );
                 */
	public double inverseFromRange ( double p, double lowerBound )
                throws NormalProbabilityDistributionException
                {
                	if (p<0 || p>1) 
						throw new NormalProbabilityDistributionException("The value of the probability should be between 0 and 1.");
                	// lowerBound is both the start of the integral and the left end of the search.
                	// The result is the x where the mass from lowerBound to x equals p.
                	if (lowerBound<=0)
                		throw new NormalProbabilityDistributionException("The value of the lower bound ("+lowerBound+") should be greater than zero (0).");
                	ProbabilityFunction g=new ProbabilityFunction(p);
                	g.setDownValue(lowerBound);
                	return bisection ( g, lowerBound, INFINITY, INVERSE_ACCURACY, INVERSE_MAXIMUM_STEPS );
                }
                /**
     * Returns an approximation of the integral of the density function over
     * (<code>lowerBound</code>, <code>upperBound</code>), summing the density at the
     * midpoints of <span class="math">2^(n-2)</span> equal steps of ln(x), so that the
     * cutoff exp(m + 20*v) stays within reach of the steps.
     */
                private double IntegralT ( double lowerBound, double upperBound ) {
                	long j;
                	long userPrecision=1;
                	// Shifts 1 left n-2 = 13 times, giving 8192.
                	for (long i=1;i<n-1;i++)
                		userPrecision<<=1;

                	// This is the midpoint rule on t = ln(x), where dx = x dt. Each step is
                	// (ln(upper)-ln(lower))/8192 wide, and the first sample sits half a step above
                	// ln(lowerBound). Example: over (1, e^8) the step is 8/8192 ≈ 9.77e-4.
                	double step=userPrecision;
                	double point=(Math.log(upperBound)-Math.log(lowerBound))/step;
                	double func=Math.log(lowerBound)+0.5*point;
                	double sum=0;

                	j=0;
                	while (j < userPrecision) {
                		sum+=f.function(Math.exp(func))*Math.exp(func);
                		func+=point;
                		j++;
                	}
                	
                	return (sum*point);
                }
                
                private double sqr(double x){
                    return x*x;
                }
                
                /**
                 * Turns "find x where the probability equals prb" into a root search: getValueAt
                 * returns the integral minus prb, which is zero at the answer.
                 */
                private class ProbabilityFunction {
                	
                    private static final int GIVEN_VALUE_UP=0;
                	private static final int GIVEN_VALUE_DOWN=1;
                	private int integrationType=GIVEN_VALUE_UP;
                	
                	private double prb=0;
                	private double downValue=0;
                	private double upValue=0;
                	
                	public ProbabilityFunction (double prb) {
                		this.prb=prb;
                	}
                	
                	public void setDownValue(double d) {
                		// A fixed down value makes x the moving upper bound of the integral.
                		integrationType=GIVEN_VALUE_UP;
                		downValue=d;
                	}
                	
                	public void setUpValue(double d) {
                		integrationType=GIVEN_VALUE_DOWN;
                		upValue=d;
                	}
                	
                	/**
                     * Returns the f(x)-prb so as to apply the bisection method.
                	 * @param x double
                	 */
                	public double getValueAt(double x) {
                		double res=0;
                		switch (integrationType) {
                	    	case GIVEN_VALUE_UP:
                	    		res=IntegralT (downValue, x);
                	            break;
                	    	case GIVEN_VALUE_DOWN:
                	    		res=IntegralT (x, upValue);
                	            break;
                	    	default:
                	            break;
                	         }
                		
                		return res-prb;
                	}
                	
                }
                
                /**
     * Implements the bisection method, on ln x so that the cutoff exp(m + 20*v) stays within
     * reach of the steps.
     * The method tries to estimate the root of the given function. It is used on the
     * interval (<code>downValue</code>,<code>upValue</code>) to aim the solution with a
     * relative error
     * <code>PRECISION</code>, bisecting in <code>MAXIMUM_STEPS</code> at most.
     * @return the estimated root.
     */
    public double bisection ( ProbabilityFunction g, double downValue, double upValue,
        double PRECISION, long MAXIMUM_STEPS) 
        throws NormalProbabilityDistributionException
    {
        double fd=0, fu=0, ftemp=0, c = 0, dijimemo = 0, memo = 0;
        long i=0;
        // dij tracks the current interval width in ln x and halves each step. The loop ends once it
        // falls below PRECISION.
        double dij=Math.log(upValue/downValue);
        fd=g.getValueAt(downValue);
        fu=g.getValueAt(upValue);
        // A zero at either end passes this check; only the same strict sign at both ends is
        // rejected.
        if ((fd>0 && fu>0) || (fd<0 && fu<0))
           throw new NormalProbabilityDistributionException("Unable to compute the requested value.");
        do {
           // The limit is tested before each halving. A non-positive MAXIMUM_STEPS therefore
           // throws without evaluating any midpoint.
           if (i++ >= MAXIMUM_STEPS)
              break;
           c=Math.sqrt(downValue*upValue);
           // Each evaluation is a full 8192-step integral, so the number of steps dominates the
           // cost.
           ftemp=g.getValueAt(c);
           dij=0.5*dij;
           // fd < fu means g rises across the interval, so a positive midpoint places the root to
           // its left. Otherwise the sign tests are reversed.
           if (fd<fu) {
             if (ftemp>0) {
                   upValue=c;
                     fu=ftemp;
             }
             else {
                   downValue=c;
                     fd=ftemp;
             }
           }
           else {
             if (ftemp<0) {
                   upValue=c;
                     fu=ftemp;
             }
             else {
                   downValue=c;
             fd=ftemp;
             }
           }
        } while (!(dij < PRECISION));
        // Running out of steps throws instead of returning the last midpoint.
        if (i > MAXIMUM_STEPS)
           throw new NormalProbabilityDistributionException("Maximum number of calculation steps reached: "+MAXIMUM_STEPS+
               ". You may increase the number of steps or decrease the accuracy in order to get the desired result.");
        // Returns the last midpoint, not either endpoint.
        return c;
    }// bisection
                
    public double getRandomValue ()
    {
       try {
           return getRandomValues (1) [0];
       }
       catch (NormalProbabilityDistributionException z) {
           // Any failure of the inverse is reported as NaN rather than thrown.
           return Double.NaN;
       }
    }
    public double[] getRandomValues(int intCount)
       throws NormalProbabilityDistributionException
    {
       if (intCount<1)
           throw new NormalProbabilityDistributionException("You must choose a strictly positive interger number of random numbers.");
       int j=0;
       double res[]=new double[intCount];
       while (j<intCount) {
           // Math.random() lies in [0, 1), so the probability check in inverse always passes. Each
           // value costs one full bisection.
           res[j]=inverse ( Math.random() );
           j++;
       }
       return res;
    }
                
    }

                // ----------------------------------- //
                //
                //       ----- DEMO CODE BEGINS HERE ------- //
                //
                // ----------------------------------- //

                private static int creditsLeft=1500;
                
                /**
                 * The counter is static and shared by every instance of this bean class in its
                 * class loader. At 0 every method throws until the class is reloaded.
                 */
                private void payUp() throws LogNormalProbabilityDistributionDemoException {
                if (creditsLeft == 0) {
                throw new LogNormalProbabilityDistributionDemoException("The demo version of the `LogNormalProbabilityDistribution' EJB component became unavailable after 1500 method invocations. In order to pick up where you left off you may either restart your Application Server or redeploy the J2EE Application.");
                }
                else {
                creditsLeft--;
                }
                }

} // ---------- Bean class ends here ---------
