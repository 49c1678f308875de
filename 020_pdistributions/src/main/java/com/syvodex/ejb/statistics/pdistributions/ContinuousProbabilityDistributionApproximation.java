package com.syvodex.ejb.statistics.pdistributions;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Continuous probability distribution approximation.
 */
public interface ContinuousProbabilityDistributionApproximation extends EJBObject {
    /**
     * Sets the midpoints of the frequency distribution classes.
     *
     * @param mcls the midpoints of the classes.
     */
    public void setMidpoints(double[] mcls) throws ContinuousProbabilityDistributionApproximationDemoException, RemoteException;

    /**
     * Gets the midpoints of the frequency distribution classes.
     *
     * @return the midpoints of the classes.
     */
    public double[] getMidpoints() throws ContinuousProbabilityDistributionApproximationDemoException, RemoteException;

    /**
     * Sets the frequencies of the frequency distribution.
     *
     * @param frqcs the frequencies of the classes.
     * @exception   ProbabilityDistributionApproximationException
     */
    public void setFrequencies(int[] frqcs) throws ProbabilityDistributionApproximationException, ContinuousProbabilityDistributionApproximationDemoException, RemoteException;

    /**
     * Gets the frequencies of the frequency distribution.
     *
     * @return the frequencies of the classes.
     */
    public int[] getFrequencies() throws ContinuousProbabilityDistributionApproximationDemoException, RemoteException;

    /**
     * Determines the error of the approximation of the midpoints and the frequencies of the classes to a uniform probability distribution.
     *
     * @return the error of the approximation.
     */
    public double errorApproximationToUniformProbabilityDistribution() throws ProbabilityDistributionApproximationException, ContinuousProbabilityDistributionApproximationDemoException, RemoteException;

    /**
     * Determines the error of the approximation of the midpoints and the frequencies of the classes to a exponential probability distribution.
     *
     * @return the error of the approximation.
     * @exception   ProbabilityDistributionApproximationException
     */
    public double errorApproximationToExponentialProbabilityDistribution() throws ProbabilityDistributionApproximationException, ContinuousProbabilityDistributionApproximationDemoException, RemoteException;

    /**
     * Determines the error of the approximation of the midpoints and the frequencies of the classes to a normal probability distribution.
     *
     * @return the error of the approximation.
     * @exception   ProbabilityDistributionApproximationException
     */
    public double errorApproximationToNormalProbabilityDistribution() throws ProbabilityDistributionApproximationException, ContinuousProbabilityDistributionApproximationDemoException, RemoteException;

    /**
     * Determines the error of the approximation of the midpoints and the frequencies of the classes to a Pareto probability distribution.
     *
     * @return the error of the approximation.
     * @exception   ProbabilityDistributionApproximationException
     */
    public double errorApproximationToParetoProbabilityDistribution() throws ProbabilityDistributionApproximationException, ContinuousProbabilityDistributionApproximationDemoException, RemoteException;
}
