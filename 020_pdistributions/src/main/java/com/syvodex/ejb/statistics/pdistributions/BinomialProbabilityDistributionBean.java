package com.syvodex.ejb.statistics.pdistributions;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateful session bean that charges one credit through payUp on every business method, then
 * forwards to the implementation object built in ejbCreate. innerReference starts as null, so
 * business methods rely on ejbCreate having run first.
 */
public class BinomialProbabilityDistributionBean implements SessionBean {
    /**
     * Holds n and p and does all the arithmetic. Nothing here charges credits, so internal calls
     * such as cumulativeProbability calling probability cost nothing extra.
     */
    private static class BinomialProbabilityDistributionImplementation implements Serializable {
        /**
         * The number of trials. At least one is needed.
         */
        private int n;

        /**
         * The probability of a success.
         */
        private double p;

        /**
         * Constructs a binomial distribution instance with one trial
         * and with an unitary probability of a success.
         */
        public BinomialProbabilityDistributionImplementation() {
            // Default is one trial with certain success, so probability(1) is 1 and probability(0)
            // is 0.
            n = 1;
            p = 1.0;
        }

        /**
         * Constructs a binomial distribution instance which characteristics have actually been set by the parameters.
         *
         * @param numberOfTrials      the number of trials.
         * @param probabilityOfASuccess the value of the probability of a success.
         * @exception BinomialProbabilityDistributionException
         */
        public BinomialProbabilityDistributionImplementation(int numberOfTrials, double probabilityOfASuccess) throws BinomialProbabilityDistributionException {
            // Both values go through the setters so the same range checks apply as for later
            // changes. An invalid trial count throws before p is looked at.
            setNumberOfTrials(numberOfTrials);
            setProbabilityOfASuccess(probabilityOfASuccess);
        }

        /**
         * Sets the number of trials of the binomial probability distribution.
         *
         * @param value the number of trials.
         * @exception BinomialProbabilityDistributionException if n is not positive.
         */
        public void setNumberOfTrials(int value) throws BinomialProbabilityDistributionException {
            // Zero and negative trial counts are rejected. getKurtosis divides by n.
            if (value <= 0) throw new BinomialProbabilityDistributionException("Please specify a positive non-zero number of elements.");
            n = value;
        }

        /**
         * Gets the number of trials of the binomial probability distribution.
         *
         * @return the number of trials.
         */
        public int getNumberOfTrials() {
            return n;
        }

        /**
         * Sets the probability of a success.
         *
         * @param value the probability of a success.
         * @exception BinomialProbabilityDistributionException if the probability is is not within 0 and 1.
         */
        public void setProbabilityOfASuccess(double value) throws BinomialProbabilityDistributionException {
            // Both ends are inclusive, so p = 0 and p = 1 are allowed. They make the variance 0,
            // and getSkewness then divides by zero, giving an infinite double rather than an
            // exception.
            if ((value < 0) || (value > 1.0))
                throw new BinomialProbabilityDistributionException("The probability of a success is not within 0 and 1. Please specify a value between 0 and 1 for the probability of a success or a failure.");
            p = value;
        }

        /**
         * Gets the probability of a success
         *
         * @return the probability of a success.
         */
        public double getProbabilityOfASuccess() {
            return p;
        }

        /**
         * Sets the probability of a failure.
         *
         * @param value the probability of a failure.
         * @exception BinomialProbabilityDistributionException if the probability is is not within 0 and 1.
         */
        public void setProbabilityOfAFailure(double value) throws BinomialProbabilityDistributionException {
            // The range check is applied to the complement, so a failure probability outside [0,
            // 1] is rejected the same way.
            setProbabilityOfASuccess(1.0 - value);
        }

        /**
         * Gets the probability of a failure
         *
         * @return the probability of a failure.
         */
        public double getProbabilityOfAFailure() {
            // Derived from p on each call rather than stored, so it always matches p.
            return (1.0 - p);
        }

        /**
         * Calculates the probability of the binomial distribution associated with value successes.
         *
         * @param value the number of successes.
         * @return the probability of value successes.
         * @exception BinomialProbabilityDistributionException if the number of successes not belong to [0,n].
         */
        public double probability(int value) throws BinomialProbabilityDistributionException {
            if ((value < 0) || (value > n))
                throw new BinomialProbabilityDistributionException("The number of successes occurring in " + n + "trials has to assume values of 0,...," + n);

            /**
             * We perform the following operations:
             * (n!)/((n-k)!*k!)*(p^k)*((1-p)^(n-k)),
             * for n = 1, 2, 3, ...; k = 0, 1, ..., n; p(n,k) = C(n,k) * p^k * (1-p)^(n-k)
             * The factors are interleaved to reduce the probability of overflow errors
             */
            long numerator;
            long divisor;
            long maximumNumberOfEvents;
            long outcome = 1;
            long numberOfFailures = 1;
            long numberOfSuccesses = 1;
            double result = 1;
            // Uses C(n,k) = C(n,n-k) so the factorial part takes the shorter run. The numerator
            // runs from the larger of value and n-value, plus one, up to n; the divisor runs from
            // 2 up to the smaller one. Example n = 5, value = 3: multiply by 4 and 5, divide by 2,
            // giving C(5,3) = 10.
            if (value > (n / 2)) {
                numerator = value + 1;
                maximumNumberOfEvents = n - value;
            } else {
                numerator = n - value + 1;
                maximumNumberOfEvents = value;
            }
            // Division starts at 2 because dividing by 1 changes nothing. When the smaller count
            // is 0 or 1, no division happens at all.
            divisor = 2;
            int numberOfOperations;

            // Each condition below is a bound on a counter that only grows, so the first pass with
            // no operation means every factor has been applied. Example n = 4, value = 1: pass 1
            // gives 4·p·(1-p), passes 2 and 3 each add a (1-p), and pass 4 does nothing and ends
            // with 4p(1-p)^3.
            while (outcome != 0) {
                // Initializes the number of operations to be done for the current step to zero
                numberOfOperations = 0;

                // If we haven't done yet the operations in the numerator
                // we multiply result by the numerator (from left to right)
                if (numerator <= n) {
                    result *= (double) numerator;
                    numberOfOperations++;
                }

                // If we haven't done yet the operations in the divisor
                // we divide result by the divisor (from left to right)
                if (divisor <= maximumNumberOfEvents) {
                    result /= (double) divisor;
                    numberOfOperations++;
                }

                // If we haven't done yet the operations with the number
                // of successes we multiply result by p (from left to right)
                if (numberOfSuccesses <= value) {
                    result *= p;
                    numberOfOperations++;
                }

                // If we haven't done yet all the operations with the number
                // of failures we multiply result by (1-p) (from left to right)
                if (numberOfFailures <= n - value) {
                    // When value equals n there are no failure factors, so p = 1 with value = n
                    // gives exactly 1, as does p = 0 with value = 0.
                    result *= (1 - p);
                    numberOfOperations++;
                }

                // We increase the numerator, the divisor, the number of successes and the number of failures all by one
                numerator++;
                divisor++;
                numberOfSuccesses++;
                numberOfFailures++;
                // we repeat until outcome is equal to zero:
                // if all the numbers were used in their proper places we set the outcome to zero
                outcome = numberOfOperations;
            }
            return result;
        }

        /**
         * Calculates the cumulative probability of the binomial distribution associated with the values array successes.
         *
         * @param value the number of successes.
         * @return the cumulative probability of the values array successes.
         * @exception BinomialProbabilityDistributionException if the number of successes not belong to [0,n].
         */
        public double probability(int[] value) throws BinomialProbabilityDistributionException {
            // An empty array gives 0.0, and repeated entries are added once per occurrence. The
            // first count outside [0, n] throws and the partial sum is dropped.
            double result = 0.0;
            for (int counter = 0; counter < value.length; counter++)
                result += probability(value[counter]);
            return result;
        }

        /**
         * Obtains the distribution function.
         *
         * @param value the number of successes.
         * @return the value of the distribution function.
         * @exception BinomialProbabilityDistributionException if the number of successes not belong to [0,n].
         */
        public double cumulativeProbability(int value) throws BinomialProbabilityDistributionException {
            // Sums P(0) through P(value), each computed from scratch. Adding probabilityUp(value)
            // gives 1 plus P(value), since value is counted in both.
            if ((value < 0) || (value > n))
                throw new BinomialProbabilityDistributionException("The number of successes occurring in " + n + "trials has to assume values of 0,...," + n);
            double result = 0.0;
            for (int k = 0; k <= value; k++)
                result += probability(k);
            return result;
        }

        /**
         * Computes the number of successes that corresponds to a given distribution function probability or percentile.
         *
         * @param probability the probability.
         * @return the inverse of the distribution function.
         * @exception BinomialProbabilityDistributionException if the probability does not belong to [0,1].
         */
        public int inverse(double probability) throws BinomialProbabilityDistributionException {
            if ((probability > 1) || (probability < 0))
                throw new BinomialProbabilityDistributionException("The probability must lie in the range [0,1]." + n);
            int k;
            // A probability of 0, or any probability covered by P(0), returns 0.
            if (cumulativeProbability(0) >= probability) return 0;
            k = 0;
            // Each step re-sums the distribution function from 0. The k == n test ends the loop
            // even if rounding keeps the sum below the target, as can happen for a
            // probability of 1.
            while (true) {
                k++;
                if ((k == n) || (cumulativeProbability(k) >= probability)) return k;
            }
        }

        /**
         * Returns a random deviate pseudorandomly chosen from the binomial distribution with the stated parameters.
         *
         * @return the returned value.
         */
        public int getRandomNumber() throws BinomialProbabilityDistributionException {
            // The argument 1 always passes the count check, and any exception from the draw is
            // turned into 0 instead of being thrown.
            try {
                return getRandomNumbers(1)[0];
            } catch (Exception e) {
                return 0;
            }
        }

        /**
         * Generates an arbitrary number of random deviates pseudorandomly chosen from the binomial distribution with the stated parameters.
         *
         * @param numberOfRandomNumbers the number of random deviates to be picked up.
         * @return the values of the random deviates.
         * @exception BinomialProbabilityDistributionException thrown if the number of random numbers is not a strictly positive integer.
         */
        public int[] getRandomNumbers(int numberOfRandomNumbers) throws BinomialProbabilityDistributionException {
            // Zero and negative counts are rejected, so the returned array always has at least one
            // element.
            if (numberOfRandomNumbers < 1) throw new BinomialProbabilityDistributionException("You must choose a strictly positive interger number of random numbers.");
            int[] randomDeviates = new int[numberOfRandomNumbers];
            // Inverse transform sampling. Math.random() lies in [0, 1), which always passes
            // inverse's range check. Example n = 1, p = 0.3: a draw up to 0.7 gives 0, and
            // anything above gives 1.
            for (int counter = 0; counter < numberOfRandomNumbers; counter++) randomDeviates[counter] = inverse(Math.random());
            return randomDeviates;
        }

        /**
         * Calculates the upper cumulative probability of the binomial distribution.
         *
         * @param value the number of successes.
         * @return the upper cumulative probability of the binomial distribution
         * @exception BinomialProbabilityDistributionException if the number of successes not belong to [0,n].
         */
        public double probabilityUp(int value) throws BinomialProbabilityDistributionException {
            // Sums P(value) through P(n), both ends included, so probabilityUp(0) covers the whole
            // distribution.
            if ((value < 0) || (value > n))
                throw new BinomialProbabilityDistributionException("The number of successes occurring in " + n + "trials has to assume values of 0,...," + n);
            double result = 0.0;
            for (int successes = value; successes <= n; successes++) result += probability(successes);
            return result;
        }

        /**
         * Calculates the cumulative probability of the binomial distribution between lowerBound and upperBound.
         *
         * @param lowerBound the lower value of the successes.
         * @param upperBound the upper value of the successes.
         * @return the cumulative probability of the binomial distribution between lowerBound and upperBound.
         * @exception BinomialProbabilityDistributionException if the number of successes not belong to [0,n].
         */
        public double probability(int lowerBound, int upperBound) throws BinomialProbabilityDistributionException {
            if ((upperBound < 0) || (lowerBound > n))
                throw new BinomialProbabilityDistributionException("The number of successes occurring in " + n + "trials has to assume values of 0,...," + n);
            if ((upperBound < 0) || (upperBound > n))
                throw new BinomialProbabilityDistributionException("The number of successes occurring in " + n + "trials has to assume values of 0,...," + n);
            // Equal bounds are allowed and give the single probability of that count.
            if (lowerBound > upperBound)
                throw new BinomialProbabilityDistributionException("The lowerBound must be less than or equal to the upperBound.");
            double result = 0.0;
            for (int successes = lowerBound; successes <= upperBound; successes++) result += probability(successes);
            return result;
        }

        /**
         * Returns the expected value (i.e., the mean) of the binomial probability distribution.
         *
         * @return the expected value.
         */
        public double getMean() {
            // Example n = 10, p = 0.3: mean 3.0, and getVariance gives 10·0.3·0.7 = 2.1.
            return n * p;
        }

        /**
         * Returns the variance of the binomial probability distribution.
         *
         * @return the variance.
         */
        public double getVariance() {
            return n * p * (1 - p);
        }

        /**
         * Returns the skewness of the binomial probability distribution.
         *
         * @return the skewness.
         */
        public double getSkewness() {
            // Example n = 10, p = 0.2: (1 - 0.4) / sqrt(1.6) ≈ 0.474. The result is positive for p
            // below 0.5 and zero at 0.5.
            return (1.0 - 2.0 * p) / Math.sqrt(n * p * (1.0 - p));
        }

        /**
         * Returns the kurtosis of the binomial probability distribution.
         *
         * @return the kurtosis.
         */
        public double getKurtosis() {
            return 3 - 6.0 / n + 1 / (n * p * (1 - p));
        }
    }

    /**
     * The session context.
     */
    private SessionContext ctx;

    /**
     * The inner reference to the BinomialProbabilityDistribution class.
     */
    private BinomialProbabilityDistributionImplementation innerReference = null;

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
     * ejbCreate. Constructs a binomial distribution instance with one trial
     * and with an unitary probability of a success.
     */
    public void ejbCreate() {
        // Called for create() with no arguments, and gives n = 1, p = 1.0.
        innerReference = new BinomialProbabilityDistributionImplementation();
    }

    /**
     * ejbCreate. Constructs a binomial distribution instance which characteristics have actually been set by the parameters.
     *
     * @param int    numberOfTrials the number of trials.
     * @param double probabilityOfASuccess the value of the probability of a success.
     * @exception   BinomialProbabilityDistributionException thrown if n is not positive or the probability is not within 0 and 1.
     */
    public void ejbCreate(int numberOfTrials, double probabilityOfASuccess) throws BinomialProbabilityDistributionException {
        // An invalid n or p throws from the constructor, so innerReference is not assigned.
        innerReference = new BinomialProbabilityDistributionImplementation(numberOfTrials, probabilityOfASuccess);
    }

    /**
     * setNumberOfTrials. Sets the number of trials of the binomial probability distribution.
     *
     * @param int value the number of trials.
     * @exception BinomialProbabilityDistributionException if n is not positive.
     */
    public void setNumberOfTrials(int value) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException {
        // The credit is taken before the argument is checked, so a rejected value still uses up
        // one call. Every method below follows the same order.
        payUp();
        innerReference.setNumberOfTrials(value);
    }

    /**
     * getNumberOfTrials. Gets the number of trials of the binomial probability distribution.
     *
     * @return the number of trials.
     * @exception BinomialProbabilityDistributionDemoException
     */
    public int getNumberOfTrials() throws BinomialProbabilityDistributionDemoException {
        payUp();
        return innerReference.getNumberOfTrials();
    }

    /**
     * setProbabilityOfASuccess. Sets the probability of a success.
     *
     * @param  double value the probability of a success.
     * @exception   BinomialProbabilityDistributionException if the probability is is not within 0 and 1.
     */
    public void setProbabilityOfASuccess(double value) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException {
        payUp();
        innerReference.setProbabilityOfASuccess(value);
    }

    /**
     * getProbabilityOfASuccess. Gets the probability of a success
     *
     * @return the probability of a success.
     * @exception BinomialProbabilityDistributionDemoException
     */
    public double getProbabilityOfASuccess() throws BinomialProbabilityDistributionDemoException {
        payUp();
        return innerReference.getProbabilityOfASuccess();
    }

    /**
     * probability. Calculates the probability of the binomial distribution associated with value successes.
     *
     * @param   int value the number of successes.
     * @return  double the probability of value successes.
     * @exception   BinomialProbabilityDistributionException if the number of successes not belong to [0,n].
     * @exception BinomialProbabilityDistributionDemoException
     */
    public double probability(int value) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException {
        payUp();
        return innerReference.probability(value);
    }

    /**
     * probability. Calculates the cumulative probability of the binomial distribution associated with the values array successes.
     *
     * @param  int[] value the number of successes for each term of the summation.
     * @return double the cumulative probability of the values array successes.
     * @exception   BinomialProbabilityDistributionException if the number of successes not belong to [0,n].
     * @exception BinomialProbabilityDistributionDemoException
     */
    public double probability(int[] value) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException {
        payUp();
        return innerReference.probability(value);
    }

    /**
     * cumulativeProbability. Obtains the distribution function.
     *
     * @param  int value the number of successes.
     * @return double the value of the distribution function.
     * @exception   BinomialProbabilityDistributionException if the number of successes not belong to [0,n].
     * @exception BinomialProbabilityDistributionDemoException
     */
    public double cumulativeProbability(int value) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException {
        payUp();
        return innerReference.cumulativeProbability(value);
    }

    /**
     * inverse. Computes the number of successes that corresponds to a given distribution function probability or percentile.
     *
     * @param  double probability the probability.
     * @return int the inverse of the distribution function.
     * @exception   BinomialProbabilityDistributionException if the probability does not belong to [0,1].
     * @exception BinomialProbabilityDistributionDemoException
     */
    public int inverse(double probability) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException {
        payUp();
        return innerReference.inverse(probability);
    }

    /**
     * getRandomNumber. Returns a random deviate pseudorandomly chosen from the binomial distribution with the stated parameters.
     *
     * @return   int the returned value.
     * @exception BinomialProbabilityDistributionException
     * @exception BinomialProbabilityDistributionDemoException
     */
    public int getRandomNumber() throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException {
        payUp();
        return innerReference.getRandomNumber();
    }

    /**
     * getRandomNumbers. Generates an arbitrary number of random deviates pseudorandomly chosen from the binomial distribution with the stated parameters.
     *
     * @param   int numberOfRandomNumbers the number of random deviates to be picked up.
     * @return  int[] the values of the random deviates.
     * @exception BinomialProbabilityDistributionException thrown if the number of random numbers is not a strictly positive integer.
     * @exception BinomialProbabilityDistributionDemoException
     */
    public int[] getRandomNumbers(int numberOfRandomNumbers) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException {
        payUp();
        return innerReference.getRandomNumbers(numberOfRandomNumbers);
    }

    /**
     * probabilityUp. Calculates the upper cumulative probability of the binomial distribution.
     *
     * @param   int value the number of successes.
     * @return  double the upper cumulative probability of the binomial distribution
     * @exception   BinomialProbabilityDistributionException if the number of successes not belong to [0,n].
     * @exception BinomialProbabilityDistributionDemoException
     */
    public double probabilityUp(int value) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException {
        payUp();
        return innerReference.probabilityUp(value);
    }

    /**
     * probability. Calculates the cumulative probability of the binomial distribution between lowerBound and upperBound.
     *
     * @param  int lowerBound the lower value of the successes.
     * @param  int upperBound the upper value of the successes.
     * @return double the cumulative probability of the binomial distribution between lowerBound and upperBound.
     * @exception   BinomialProbabilityDistributionException if the number of successes not belong to [0,n].
     * @exception BinomialProbabilityDistributionDemoException
     */
    public double probability(int lowerBound, int upperBound) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException {
        payUp();
        return innerReference.probability(lowerBound, upperBound);
    }

    /**
     * getMean. Returns the expected value (i.e., the mean) of the binomial probability distribution.
     *
     * @return double the expected value.
     * @exception BinomialProbabilityDistributionDemoException
     */
    public double getMean() throws BinomialProbabilityDistributionDemoException {
        payUp();
        return innerReference.getMean();
    }

    /**
     * getVariance. Returns the variance of the binomial probability distribution.
     *
     * @return double the variance.
     * @exception BinomialProbabilityDistributionDemoException
     */
    public double getVariance() throws BinomialProbabilityDistributionDemoException {
        payUp();
        return innerReference.getVariance();
    }

    /**
     * getSkewness. Returns the skewness of the binomial probability distribution.
     *
     * @return double the skewness.
     * @exception BinomialProbabilityDistributionDemoException
     */
    public double getSkewness() throws BinomialProbabilityDistributionDemoException {
        payUp();
        return innerReference.getSkewness();
    }

    /**
     * getKurtosis. Returns the kurtosis of the binomial probability distribution.
     *
     * @return double the kurtosis.
     * @exception BinomialProbabilityDistributionDemoException
     */
    public double getKurtosis() throws BinomialProbabilityDistributionDemoException {
        payUp();
        return innerReference.getKurtosis();
    }

    /**
     * Call budget kept in a static field, so every instance of this bean class draws on it. It is
     * only reset when the class is loaded again.
     */
    private static int creditsLeft = 1600;

    private void payUp() throws BinomialProbabilityDistributionDemoException{
        // Once the budget reaches zero, every business method throws before touching the
        // distribution state, and the counter stays at zero.
        if (BinomialProbabilityDistributionBean.creditsLeft == 0) throw new BinomialProbabilityDistributionDemoException("The demo version of the `BinomialProbabilityDistribution' EJB component became unavailable after 1600 method invocations. In order to pick up where you left off you may either restart your Application Server or redeploy the J2EE Application.");
        BinomialProbabilityDistributionBean.creditsLeft--;
    }
}
