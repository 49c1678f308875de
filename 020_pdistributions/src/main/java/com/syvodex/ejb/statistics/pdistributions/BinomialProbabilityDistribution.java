package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the binomial session bean. Each instance holds a number of trials n of at
 * least 1 and a success probability p in [0, 1], both checked by the setters. Every method can
 * throw BinomialProbabilityDistributionDemoException, because the bean takes one call from a fixed
 * budget before doing any work. That budget is shared by all its instances, and getters and calls
 * that then fail their argument checks use it too. Single success counts must lie in [0, n], and
 * the two-bound form includes both ends.
 */
public interface BinomialProbabilityDistribution extends EJBObject {

    /**
     * Sets the number of trials of the binomial probability distribution.
     *
     * @param value the number of trials.
     * @exception BinomialProbabilityDistributionException
     */
    public void setNumberOfTrials(int value) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException, RemoteException;

    /**
     * Gets the number of trials of the binomial probability distribution.
     * @return the number of trials.
     */
    public int getNumberOfTrials() throws BinomialProbabilityDistributionDemoException, RemoteException;

    /**
     * Sets the probability of a success.
     *
     * @param value      the probability of a success.
     * @exception BinomialProbabilityDistributionException
     */
    public void setProbabilityOfASuccess(double value) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException, RemoteException;

    /**
     * Gets the probability of a success
     * @return the probability of a success.
     */
    public double getProbabilityOfASuccess() throws BinomialProbabilityDistributionDemoException, RemoteException;

    /**
     * Calculates the probability of the binomial distribution associated with value successes.
     *
     * @param value the number of successes.
     * @return the probability of value successes.
     * @exception BinomialProbabilityDistributionException
     */
    public double probability(int value) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException, RemoteException;

    /**
     * Calculates the cumulative probability of the binomial distribution associated with the values array successes.
     *
     * @param value the number of successes for each term of the summation.
     * @return the cumulative probability of the values array successes.
     * @exception BinomialProbabilityDistributionException
     */
    public double probability(int[] value) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException, RemoteException;

    /**
     * Obtains the distribution function.
     *
     * @param x the number of successes.
     * @return the value of the distribution function.
     */
    public double cumulativeProbability(int x) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException, RemoteException;

    /**
     * Computes the number of successes that corresponds to a given distribution function probability or percentile.
     *
     * @param p the probability.
     * @return the inverse of the distribution function.
     * @exception BinomialProbabilityDistributionException
     */
    public int inverse(double p) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException, RemoteException;

    /**
     * Returns a random deviate pseudorandomly chosen from the binomial distribution with the stated parameters.
     *
     * @return the returned value.
     */
    public int getRandomNumber() throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException, RemoteException;

    /**
     * Generates an arbitrary number of random deviates pseudorandomly chosen from the binomial distribution with the stated parameters.
     *
     * @param numberOfRandomNumbers the number of random deviates to be picked up.
     * @return the values of the random deviates.
     */
    public int[] getRandomNumbers(int numberOfRandomNumbers) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException, RemoteException;

    /**
     * Calculates the upper cumulative probability of the binomial distribution.
     *
     * @param value the number of successes.
     * @return the upper cumulative probability of the binomial distribution
     * @exception BinomialProbabilityDistributionException
     * @exception BinomialProbabilityDistributionDemoException
     */
    public double probabilityUp(int value) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException, RemoteException;

    /**
     * Calculates the cumulative probability of the binomial distribution between lowerBound and upperBound.
     *
     * @param lowerBound the lower value of the successes.
     * @param upperBound the upper value of the successes.
     * @return the cumulative probability of the binomial distribution between lowerBound and upperBound.
     * @exception BinomialProbabilityDistributionException
     * @exception BinomialProbabilityDistributionDemoException
     */
    public double probability(int lowerBound, int upperBound) throws BinomialProbabilityDistributionException, BinomialProbabilityDistributionDemoException, RemoteException;

    /**
     * Returns the expected value (i.e., the mean) of the binomial probability distribution.
     *
     * @return the expected value.
     */
    public double getMean() throws BinomialProbabilityDistributionDemoException, RemoteException;

    /**
     * Returns the variance of the binomial probability distribution.
     *
     * @return the variance.
     */
    public double getVariance() throws BinomialProbabilityDistributionDemoException, RemoteException;

    /**
     * Returns the skewness of the binomial probability distribution.
     *
     * @return the skewness.
     */
    public double getSkewness() throws BinomialProbabilityDistributionDemoException, RemoteException;

    /**
     * Returns the kurtosis of the binomial probability distribution.
     *
     * @return the kurtosis.
     */
    public double getKurtosis() throws BinomialProbabilityDistributionDemoException, RemoteException;
}
