package com.syvodex.ejb.statistics.pdistributions;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/** <p>A <em>ParetoProbabilityDistributionBean</em> EJB is the bean implementation 
 * for the <em>ParetoProbabilityDistribution</em> Enterprise beans. It provides 
 * implementation for the business methods specified in the Remote interface.</p>
 * <p>The ParetoProbabilityDistribution EJB component can be used in order to 
 * implement the functionality of a Pareto distribution-based mathematical 
 * model.</p>
 * <p>The Pareto distribution law is a special case of some general extreme 
 * order statistics which can be reduced to the above distributions by 
 * employing a simple transformation of variables. The probability density is 
 * different from zero only on the [b, +&#149;)] interval, where a > 2 and b > 
 * 0. It was named after Vilfredo Pareto, an Italian political economist working 
 * around the turn of the twentieth century. It is a continuous 
 * distribution.</p>
 * <p>
 * The demo of this EJB component allows for a maximum of 1500 method 
 * invocations before becoming unavailable. In order to pick up where you 
 * left off, you may either restart your Application Server or re-deploy 
 * the J2EE Application.</p>
 */

public class ParetoProbabilityDistributionBean implements SessionBean 
{
    private SessionContext ctx;
    /**
     * Set by either ejbCreate; the business methods below use it without a null check, so a bean
     * must be created before any call.
     */
    private ParetoProbabilityDistributionImplementation innerReference = null;

    public void ejbActivate() throws RemoteException {}
    public void ejbPassivate() throws RemoteException {}
    public void ejbRemove() throws RemoteException {}
    public void setSessionContext(SessionContext ctx) throws RemoteException
    {
        this.ctx = ctx;
    }

    /** Creates a default Pareto Probability Distribution with the 
     * a parameter of 3 and the b parameter of 3.
     */
    public void ejbCreate()
    {
        // Creation does not call payUp, so creating beans uses no demo credits.
        innerReference = new ParetoProbabilityDistributionImplementation();    
    }

    /** Creates a Pareto Probability Distribution with given parameters.
     * 
     * @param parameterA a value greater than 2
     * @param parameterB a value greater than 0
     *
     * @throws ParetoProbabilityDistributionException 
     */
     public void 
    ejbCreate(double parameterA, 
              double parameterB) throws ParetoProbabilityDistributionException 
    {
        // If parameterA is 2 or less, the implementation constructor throws before b is assigned,
        // and the exception propagates, so no bean is created.
        innerReference = 
            new ParetoProbabilityDistributionImplementation(parameterA, 
                                                            parameterB);    
    }

    /** Sets the parameter A of the probability distribution
     * 
     * @param parameterA a value greater than 2
     * 
     * @throws ParetoProbabilityDistributionException 
     */
    public void setParameterA(double parameterA)
                throws ParetoProbabilityDistributionException, 
                       ParetoProbabilityDistributionDemoException
    {
	// Every business method charges one credit before doing any work, so a call that then fails
	// validation or bisection has still used a credit.
	payUp();
        innerReference.setParameterA(parameterA);
    }

    /** Returns the value of the A parameter.
     * @return value of the A parameter
     * @throws ParetoProbabilityDistributionDemoException
     */
    public double getParameterA() 
                throws ParetoProbabilityDistributionDemoException
    {
	payUp();
        return innerReference.getParameterA();
    }

    /** Sets the value of the B parameter.
     * @param parameterB value of the b parameter
     * @throws ParetoProbabilityDistributionDemoException
     */
    public void setParameterB(double parameterB)
                throws ParetoProbabilityDistributionDemoException
    {
	payUp();
        innerReference.setParameterB(parameterB);
    }

    /** Returns the value of the B parameter.
     * @return value of the B parameter
     * @throws ParetoProbabilityDistributionDemoException  
     */
    public double getParameterB()
                throws ParetoProbabilityDistributionDemoException
    {
	payUp();
        return innerReference.getParameterB();
    }

    /** Get the probability of the interval ] -&#8734, x ].
     * 
     * @param x a value greater than b
     * @throws ParetoProbabilityDistributionException
     * @return the probability of the interval
     * @throws ParetoProbabilityDistributionDemoException 
     */
    public double probability(double x)
                throws ParetoProbabilityDistributionException, 
                       ParetoProbabilityDistributionDemoException
    {
	payUp();
        return innerReference.probability(x);
    }

    /** Get the probability of the [ x, &#8734 [ interval.
     * 
     * @param x a value greater than b
     * @throws ParetoProbabilityDistributionException
     * @return the probability of the interval
     * @throws ParetoProbabilityDistributionDemoException
     */
    public double probabilityUp(double x)
                throws ParetoProbabilityDistributionException, 
                       ParetoProbabilityDistributionDemoException
    {
	payUp();
        return innerReference.probabilityUp(x);
    }

    /** Returns the probability of an interval given two values, x and y 
     * @param x lower bound value. Must be greater than b.
     * @param y higher bound value. Must be greater than b.
     * @throws ParetoProbabilityDistributionException
     * @return the probability of interval [x, y[ 
     * @throws ParetoProbabilityDistributionDemoException  
     */
    public double probability(double x, double y)
                                throws ParetoProbabilityDistributionException, 
                                       ParetoProbabilityDistributionDemoException 
    {
	payUp();
        return innerReference.probability(x, y);
    }

    /** Returns the distribution density for a given value x
     * @param x the value of x for wich we need to compute the distribution 
     * density. It must be a value greater than b.
     * @throws ParetoProbabilityDistributionException
     * @throws ParetoProbabilityDistributionDemoException  
     * @return the result of distribution density for value x
     */
    public double densityFunction(double x)
                throws ParetoProbabilityDistributionException, 
                       ParetoProbabilityDistributionDemoException
    {
	payUp();
        return innerReference.densityFunction(x);
    }

    /** Get the mean value of the distribution for a given Pareto 
     * Probability Distribution.
     * 
     * @throws ParetoProbabilityDistributionDemoException
     * @return the mean.
     */
    public double getMean() throws ParetoProbabilityDistributionDemoException
    {
	payUp();
        return innerReference.getMean();
    }
    
    /** Get the variance. It is undefined if a <= 2.
     *
     * @return the variance.
     * @throws ParetoProbabilityDistributionDemoException 
     */
    public double getVariance()
                throws ParetoProbabilityDistributionDemoException
    {
	payUp();
    	return innerReference.getVariance();
    }

    /** Returns the inverse cumulative distribution value for a given 
     * probability.
     * @param probability the given probability. Must be a value between 
     * 0 and 1.
     * @throws ParetoProbabilityDistributionException
     * @return a valid inverse value or Infinity or NaN.
     * @throws ParetoProbabilityDistributionDemoException
     */
    public double inverse(double probability) 
		throws ParetoProbabilityDistributionException, 
		       ParetoProbabilityDistributionDemoException
    {
	payUp();
        return innerReference.inverse(probability);
    }

    /** Returns the inverse value for a given probability knowing precision 
     * and maximum number of steps.
     * @param probability the probability
     * @param accuracy the precision of the computation
     * @param maximumSteps the maximum number of calculation steps to be 
     *                     performed
     * @throws ParetoProbabilityDistributionException 
     * @return a valid inverse value
     * @throws ParetoProbabilityDistributionDemoException
     */
    public double inverse(double probability, 
                          double accuracy,
                          int maximumSteps) 
                throws ParetoProbabilityDistributionException,
                       ParetoProbabilityDistributionDemoException
    {
	payUp();
	return innerReference.inverse(probability, accuracy, maximumSteps);
    }

    /** Returns the the inverse value for a given probability knowing a 
     * minimum return value. Therefore imposes a lower bound for the return 
     * value.
     * @param probability the probability
     * @param minimum the minimum return value
     * @throws ParetoProbabilityDistributionException 
     * @return a valid inverse value. 
     * @throws ParetoProbabilityDistributionDemoException
     */
    public double inverseFromValue(double probability, double minimum) 
                throws ParetoProbabilityDistributionException,
                       ParetoProbabilityDistributionDemoException
    {
	payUp();
        return innerReference.inverseFromValue(probability, minimum);
    }

    /** Returns a random value following the Pareto distribution with 
     * parameters a and b.
     * @return a random value following the Pareto distribution with 
     * parameters a and b.
     * @throws ParetoProbabilityDistributionDemoException
     */
    public double getRandomValue()
                throws ParetoProbabilityDistributionDemoException
    {
	payUp();
        return innerReference.getRandomValue();
    }

    /** Returns an array of random value following the Pareto distribution 
     * with parameters a and b.
     *
     * @param number the number of values to be computed.
     * @return an array of given size with random values
     * following the Pareto distribution with parameters a and b.
     * @throws ParetoProbabilityDistributionException.
     * @throws ParetoProbabilityDistributionDemoException
     */
    public double[] getRandomValues(int number)
                throws ParetoProbabilityDistributionException,
                       ParetoProbabilityDistributionDemoException
    {
	payUp();
        return innerReference.getRandomValues(number);
    }

    /**
     * <b>Implementation of the <em>ParetoProbabilityDistribution</em> business logic.</b>
     */
    private static class ParetoProbabilityDistributionImplementation
                                            implements Serializable
    {
        // Variables holding a > 2 and (b +) > 0 parameter values
        private double a;
        /**
         * Lower end of the support: every x-based method below rejects any x not strictly above
         * it.
         */
        private double b;

        /**
         * The accuracy of the bissection algorithm for the inverse function
         */
        private final static double INVERSE_ACCURACY = 0.000001;

        /**
         * The maximum number of calculation steps for the bissection algorithm
         * for the inverse function
         */
        private final static int INVERSE_MAXIMUM_STEPS = 300;

        /**
         * A large virtual infinity value
         */
        private final static double INFINITY = 1e30;

        /**
         * Creates an <em>ParetoProbabilityDistribution</em> with default 
         * parameters: a = 3, b = 3.
         *
         * @see ParetoProbabilityDistribution
         */
        public ParetoProbabilityDistributionImplementation()
        {
            // The defaults bypass setParameterA. 3 already satisfies a > 2, so getMean and
            // getVariance stay finite.
            this.a = 3;
            this.b = 3;
        }

        /**
         * Creates an <em>ParetoProbabilityDistribution</em>
         * with given parameters.
         *
         * @param parameterA a value > 2
         * @param parameterB a value > 0
         * @throws ParetoProbabilityDistributionException if parameter a is not
         *         greater than 2.
         * @see ParetoProbabilityDistribution
         */
        public ParetoProbabilityDistributionImplementation(double parameterA,
                                                           double parameterB)
                throws ParetoProbabilityDistributionException
        {
            // a is set first, so an invalid a aborts construction before b is assigned.
            setParameterA(parameterA);
            setParameterB(parameterB);
        }

        /**
         * Sets the value of the a parameter of the probability distribution.
         *
         * @param parameterA the a value to be set
         * @throws ParetoProbabilityDistributionException if a is not greater 
         * than 2
         */
        public void setParameterA(double parameterA)
                    throws ParetoProbabilityDistributionException
        {
            // The limit is 2 rather than 1 because getVariance divides by (a - 2) and getMean by
            // (a - 1), so both stay positive and finite.
            if (parameterA <= 2)
                throw new ParetoProbabilityDistributionException(
                    "parameter a must be greater than 2");
            a = parameterA;
        }

        /**
         * Returns the value of the a parameter.
         *
         * @return the value of the a parameter
         */
        public double getParameterA() { return a; }

        /**
         * Sets the value of the b parameter.
         *
         * @param parameterB the value of the b parameter
         */
        public void setParameterB(double parameterB) { b = parameterB; }

        /**
         * Returns the value of the b parameter.
         *
         * @return the value of the b parameter
         */
        public double getParameterB() { return b; }

        /**
         * Returns the probability of the interval ] -&#8734, x ].
         *
         * @param x value where probability is computed. Must be greater
         *           than (b +).
         * @return the probability of the ] -&#8734, x ] interval
         * @throws ParetoProbabilityDistributionException
         */
        public double probability(double x)
                    throws ParetoProbabilityDistributionException
        {
            // x equal to b is rejected as well. Example with a = 3, b = 3, x = 6: 1 - (3/6)^3 = 1
            // - 0.125 = 0.875.
            if (b < x)
                return  1 - Math.pow(b/x, a);
            else
                throw new ParetoProbabilityDistributionException("x (" +
                    x + ") must be greater than parameter b (" + b + ")");
        }

        /**
         * Returns the probability of the [ x, &#8734 [ interval.
         *
         * @param x lower bound of the interval. Must be greater
         *          than b.
         * @return the probability of the [ x, &#8734 [ interval
         * @throws ParetoProbabilityDistributionException
         */
        public double probabilityUp(double x)
                    throws ParetoProbabilityDistributionException
        {
            // This is the complement of probability(x). With a = 3, b = 3, x = 6 it gives (0.5)^3
            // = 0.125.
            if (b < x)
                return  Math.pow(b/x, a);
            else
                throw new ParetoProbabilityDistributionException("x (" +
                    x + ") must be greater than parameter b (" + b + ")");
        }

        /**
         * Returns the probability of an interval given two values x and y.
         *
         * @param x lower bound of the interval. Must be greater
         *          than b.
         * @param y higher bound of the interval. Must be greater
         *          than b.
         * @return the probability of interval [x, y[
         * @throws ParetoProbabilityDistributionException
         */
        public double probability(double x, double y)
                    throws ParetoProbabilityDistributionException
        {
            // Each bound is checked against b, but the order of x and y is not;
            // valueOfProbability(x, y) is negative when y < x.
            if (x <= b)
                throw new ParetoProbabilityDistributionException("x (" +
                    x + ") must be greater than parameter b (" + b + ")");
            
            if (y <= b)
                throw new ParetoProbabilityDistributionException("y (" +
                    y + ") must be greater than parameter b (" + b + ")");
            return valueOfProbability(x, y);
        }

        /**
         * Returns the probability density for a given value x.
         *
         * @param x value x. Must be greater than (b +).
         * @return a Pareto probability density for a given x
         * @throws ParetoProbabilityDistributionException
         */
        public double densityFunction(double x)
                    throws ParetoProbabilityDistributionException
        {
            // a/b * (b/x)^(a+1) equals a*b^a / x^(a+1). With a = 3, b = 3, x = 6: 1 * 0.5^4 =
            // 0.0625.
            if (b < x)
                return a/b*Math.pow(b/x, a + 1);
            else
                throw new ParetoProbabilityDistributionException("x (" +
                    x + ") must be greater than parameter b (" + b + ")");
        }

        /**
         * Get mean. It is undefined if a <= 1.
         *
         * @return the mean.
         */
        public double getMean()
        {
            // Because a is always above 2, the denominator is positive. The defaults give 3*3/2 =
            // 4.5.
            return a*b/(a - 1);
        }

        /**
         * Get the variance. It is undefined if a <= 2.
         *
         * @return the variance.
         */
        public double getVariance()
        {
            // Because a > 2 is enforced, no factor of the denominator is zero. The defaults give
            // 3*9/(2*2*1) = 6.75.
            return a*b*b/((a - 1)*(a - 1)*(a - 2));
        }

        /**
         * Returns the greatest value x for which 1 - (b / x) a is less than
         * a typically small probability.
         *
         * @param probability value between 0 and 1
         * @throws ParetoProbabilityDistributionException if probability is not
         *         between 0 and 1
         * @return the inverse value of the probability
         */
        public double inverse(double probability)
                    throws ParetoProbabilityDistributionException
        {
            // The range check comes first, so an out-of-range probability fails with this message
            // rather than with a bracket failure in bisection.
            if ((probability < 0) || (probability > 1))
                 throw new ParetoProbabilityDistributionException(
                    "The value of the probability should be " +
                    "between 0 and 1.");

            // The search starts at b, the lower end of the support. The function is
            // P(b <= X < x) - probability: it is -probability at b and close to 1
            // - probability at INFINITY.
            ProbabilityFunction prbFunction =
                new ProbabilityFunction(a, b, probability);
            prbFunction.setDownValue(b);
            // Example with a = 3, b = 3 and probability 0.875: (3/x)^3 = 0.125 gives x of about 6.
            // Halving a bracket about 1e30 wide until it is below 1e-6 takes about 120 steps, well
            // within the 300 allowed. A probability of exactly 1 leaves both ends negative, so
            // bisection throws.
            return bisection(prbFunction,
                             b, // low value
                             INFINITY, // high value
                             INVERSE_ACCURACY, // precision
                             INVERSE_MAXIMUM_STEPS); // maximum number of steps
        }

        /**
         * Returns the greatest value x for which 1 - (b / x) a is less than
         * a typically small probability given two other parameters: a minimum
         * precision and a maximum number of calculation steps.
         *
         * @param accuracy the precision the bissection algorithm should reach
         * @param maximumSteps the maximum number of steps to be executed by
         *        the bissection algorithm
         * @throws ParetoProbabilityDistributionException if probability is not
         *         between 0 and 1
         * @return the inverse value of the probability
         */
        public double inverse(double probability,
                              double accuracy,
                              int maximumSteps)
                    throws ParetoProbabilityDistributionException
        {
            if ((probability < 0) || (probability > 1))
                 throw new ParetoProbabilityDistributionException(
                    "The value of the probability should be " +
                    "between 0 and 1.");

            ProbabilityFunction prbFunction =
                new ProbabilityFunction(a, b, probability);
            // The accuracy also sets how far above b the search starts, so a larger accuracy moves
            // the lower end up too. The steps needed grow as about log2(1e30 / accuracy).
            prbFunction.setDownValue(b + accuracy);
            return bisection(prbFunction,
                             b + accuracy, // low value
                             INFINITY, // high value
                             accuracy, // precision
                             maximumSteps); // maximum number of steps
        }

        /**
         * Returns the the inverse value for a given probability knowing a
         * minimum return value. Therefore imposes a lower bound for the return
         * value.
         *
         * @param probability the probability
         * @param minimum the minimum return value
         * @throws ParetoProbabilityDistributionException if probability is not
         *         between 0 and 1
         * @return a valid inverse value.
         */
        public double inverseFromValue(double probability, double minimum)
                throws ParetoProbabilityDistributionException
        {
            if ((probability < 0) || (probability > 1))
                 throw new ParetoProbabilityDistributionException(
                    "The value of the probability should be " +
                    "between 0 and 1.");
            
            // minimum becomes the low end where the formulas are evaluated, so it must lie
            // strictly above b.
            if (minimum <= b)
                throw new ParetoProbabilityDistributionException(
                    "The value of the lower bound (" + minimum +
                    ") should be greater than b (" + b + ").");

            ProbabilityFunction prbFunction =
                new ProbabilityFunction(a, b, probability);
            // This solves P(minimum <= X < x) = probability, so probability must not exceed
            // (b/minimum)^a, the mass above minimum. With a = 3, b = 3, minimum = 6 that limit is
            // 0.125; anything larger leaves both bracket ends negative and bisection throws.
            prbFunction.setDownValue(minimum);
            return bisection(prbFunction,
                             minimum, // low value
                             INFINITY, // high value
                             INVERSE_ACCURACY, // precision
                             INVERSE_MAXIMUM_STEPS); // maximum number of steps
        }

        /**
         * Returns the value of probability computed on a interval. the value is
         * returned given lower and upper limits of the interval.
         *
         * @param down value defining the low limit of the interval
         * @param up value defining the high limit of the interval
         * @return the value of probability computed on a given interval
         */
        private double valueOfProbability(double down, double up)
        {
            // The mass of [down, up[ is the difference of two upper tails. Bounds are not checked
            // here; the callers check them. With a = 3, b = 3: valueOfProbability(6, 12) = 0.125 -
            // 0.015625 = 0.109375.
            return Math.pow(b/down, a) - Math.pow(b/up, a);
        }

        /**
         * <em>ProbabilityFunction</em> is a private class that represents a
         * probability function. This class allows to compute values for
         * probability based on parameters.
         */
        private class ProbabilityFunction
        {
            // parameters of the parent interval
            private double a = 3;
            private double b = 3;

            /**
             * Target probability. getValueAt subtracts it, so the root is where the interval mass
             * equals it.
             */
            private double prb = 0;

            // The lower value for interval where probability has to be
            // computed
            private double downValue = 0;
            // The upper value fur interval where probability has to be
            // computed
            private double upValue = 0;

            // Integration types
            private final static int GIVEN_VALUE_UP = 0; // given value is the upper limit
            private final static int GIVEN_VALUE_DOWN = 1; // given value is the lower limit

            // The type of integration depending on the given value
            private int integrationType = GIVEN_VALUE_UP;

            /**
             * Constructor with one parameter.
             *
             * @param prb the probability we need to compute the value of x for
             */
            public ProbabilityFunction(double prb)
            {
                this.prb = prb;
            }

            /**
             * Constructor with tree parameters.
             *
             * @param a the first parameter of the parent interval A value > 2.0
             * @param b the second parameter of the parent interval.
             *          A value > 0.0.
             * @param prb the probability we need to compute the value of x for
             */
            public ProbabilityFunction(double a, double b, double prb)
            {
                this.a = a;
                this.b = b;
                this.prb = prb;
            }

            /**
             * Sets the low limit of the interval
             *
             * @param downValue the value to be set; must be greater than 0
             */
            public void setDownValue(double downValue)
            {
                // Fixing the lower limit makes the argument of getValueAt the upper limit, which
                // is the role the constant name refers to.
                integrationType = GIVEN_VALUE_UP;
                this.downValue = downValue;
            }

            /**
             * Sets the high limit of the interval
             *
             * @param upValue the value to be set
             */
            public void setUpValue(double upValue)
            {
                // Fixing the upper limit makes the argument of getValueAt the lower limit.
                integrationType = GIVEN_VALUE_DOWN;
                this.upValue = upValue;
            }

            /**
             * Returns the value of probability computed starting from given
             * <em>value</em>. The limit of the interval is given by
             * current integration type. When GIVEN_VALUE_UP it will
             * compute the result starting from low limit to given value . Else
             * it computes from given value to upper limit.
             *
             * @param value the value we need to know what is the probability for
             * @return the result of probability for given value
             */
            public double getValueAt(double value)
            {
                // valueOfProbability belongs to the enclosing instance, so it reads the enclosing
                // a and b, not the fields of this class. result starts at 0, so an unmatched
                // integrationType yields -prb.
                double result = 0;

                // Compute the probability
                switch (integrationType)
                {
                    case GIVEN_VALUE_UP:
                        result =
                            valueOfProbability(downValue, value);
                        break;
                    case GIVEN_VALUE_DOWN:
                        result =
                            valueOfProbability(value, upValue);
                        break;
                }
                return result - prb;
            }
        } // end of class ProbabilityFunction

        /**
         * Implements bisection method in order to compute the maximum or
         * minimum value of a probability function for a given prbFunction.
         *
         * @param prbFunction the probability function we need to become equal
         *                    to zero
         * @param low the left limit of the bisection algorithm's interval
         * @param high the right limit of the bisection algorithm's interval
         * @param precision the maximum precision the algorithm can reach in
         * computing the maximum or minimum point
         * @param maximumSteps the maximum number of steps to be executed by
         *                     the algorithm while computing the maximum or
         *                     minimum point
         * @return the maximum or minimum point
         * @throws ParetoProbabilityDistributionException if the maximum number
         * of calculation steps has been reached. The number of calculation
         * steps is specified as the <em>maximumSteps</em> parameter
         */
        public double bisection(
                ProbabilityFunction prbFunction,
                double low,
                double high,
                double precision,
                long maximumSteps) throws ParetoProbabilityDistributionException
        {
            // Bracket-halving root search. getValueAt(low) and getValueAt(high) must not share a
            // strict sign; a zero at either end is accepted.
            double xOld = 0.0;
            double xNew = 0.0;
            double xMean = 0.0;
            double yMean = 0.0;
            // xRange tracks the bracket width, so the loop stops on width without recomputing high
            // - low.
            double xRange = high - low;
            long steps = 0;

            // Both ends are evaluated once here. Inside the loop only the value of the replaced
            // end is updated, keeping one new function evaluation per step.
            double yLow = prbFunction.getValueAt(low);
            double yHigh = prbFunction.getValueAt(high);

            // If yLow and yHigh have the same sign they do not surround any
            // root or extrema
            if ((yLow > 0 && yHigh > 0) || (yLow < 0 && yHigh < 0))
            {
                throw new ParetoProbabilityDistributionException(
                    "Unable to compute the requested value.");
            }

            // steps is incremented even on the check that breaks, so after a break it exceeds
            // maximumSteps and the test after the loop throws.
            do
            {
                // Stop once the maximum number of steps has been used
                if (steps++ >= maximumSteps)
                    break;
                // Compute the midpoint between low and high
                xMean = (low + high) / 2.0;
                // Compute function's value at xMean (for given parameters)
                yMean = prbFunction.getValueAt(xMean);
                // The difference between the two roots found
                xRange *= 0.5;

                // Replace the bound whose value has the same sign as yMean
                if (yLow < yHigh)
                {
                    // Rising function: a positive midpoint value means the root lies below xMean,
                    // so the upper end moves down.
                    if (yMean > 0)
                    {
                        high = xMean;
                        yHigh = yMean;
                    }
                    else
                    {
                        low = xMean;
                        yLow = yMean;
                    }
                }
                else
                {
                    // Falling function: a negative midpoint value means the root lies below xMean.
                    if (yMean < 0)
                    {
                        high = xMean;
                        yHigh = yMean;
                    }
                    else
                    {
                        low = xMean;
                        yLow = yMean;
                    }
                }
            } while (!(xRange < precision));

            // A search that converges on the last allowed step leaves steps at maximumSteps and
            // returns its midpoint.
            if (steps > maximumSteps)
            {
                throw new ParetoProbabilityDistributionException(
                    "Maximum number of calculation steps reached: " +
                    maximumSteps + ". You may increase the " +
                    "number of steps or decrease the accuracy in " +
                    "order to get the desired result.");
            }
            // The midpoint of the last halving is returned; it lies within the final bracket width
            // of the root.
            return xMean;
        }

        public double getRandomValue()
        {
            // Any failure in getRandomValues, including a bisection exception, is returned as NaN
            // rather than thrown.
            try
            {
                return getRandomValues(1)[0];
            }
            catch (Exception ex)
            {
                return Double.NaN;
            }
        }
        
        public double[] getRandomValues(int number)
                    throws ParetoProbabilityDistributionException
        {
            // Zero and negative counts are rejected before allocation, so new double[] never gets
            // a negative size.
            if (number < 1)
                throw new ParetoProbabilityDistributionException(
                "You must choose a strictly positive number of random " +
                "values to compute.");
            double result[] = new double[number];
            for (int i = 0; i < number; i++)
            {
                // Inverse transform sampling: a uniform value in [0, 1) is mapped through inverse.
                // Math.random() never returns 1, the one value inverse cannot bracket.
                double random = Math.random();
                // Each value costs a full bisection of about 120 steps, but the demo credit is
                // charged once per getRandomValues call, not once per value.
                result[i] = inverse(random);
            }
            return result;
        }

    } // end of class ParetoProbabilityDistributionImplementation

    // DEMO: Variable holding the number of credits left
    private static int creditsLeft = 1500;

    // DEMO: Method checking and decrementing the number of credits left
    // The demo version of this EJB component is limited to a specified 
    // number of 
    // remote method calls. In order to pick up where you left off you must 
    // restart your Application Server or re-deploy the J2EE application.
    private void payUp() throws ParetoProbabilityDistributionDemoException
    {
	// creditsLeft is static, so all bean instances of this class share one budget. The counter is
	// checked and then decremented, so the 1500th call succeeds and the 1501st throws.
	if (creditsLeft == 0)
	    throw new ParetoProbabilityDistributionDemoException(
                        "The demo version of the `ParetoProbabilityDistribution'" +
		        " EJB component became unavailable " + 
			"after 1500 method invocations. " + 
			"In order to pick up where you left off you " + 
			"may either restart your Application Server or " +
			"redeploy the J2EE Application.");

	creditsLeft--;
    }
}
