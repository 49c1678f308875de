/*
 * Declares the local view of a uniform distribution component, whose interval setInterval replaces
 * and getLowerBound and getUpperBound read back. None of the probability, density, moment or
 * sampling methods takes bounds as parameters. The only ways to supply an interval are setInterval
 * here and the two-argument create in the home.
 */
package com.syvodex.ejb.statistics.pdistributions;

import javax.ejb.EJBLocalObject;

public interface UniformProbabilityDistributionLocal extends EJBLocalObject
{

    public abstract void setInterval(double from, double to) throws UniformProbabilityDistributionDemoException;

    public abstract double getLowerBound() throws UniformProbabilityDistributionDemoException;

    public abstract double getUpperBound() throws UniformProbabilityDistributionDemoException;

    public abstract double probability(double x1, double x2)
        throws UniformProbabilityDistributionDemoException;

    public abstract double probabilityDown(double x)
        throws UniformProbabilityDistributionDemoException;

    public abstract double probabilityUp(double x)
        throws UniformProbabilityDistributionDemoException;

    public abstract double densityFunction(double x)
        throws UniformProbabilityDistributionDemoException;

    public abstract double getMean()
        throws UniformProbabilityDistributionDemoException;

    public abstract double getVariance()
        throws UniformProbabilityDistributionDemoException;

    public abstract double getRandomValue() throws UniformProbabilityDistributionDemoException;

    /**
     * getRandomValues takes the number of elements to return and, unlike every other method here,
     * also declares NormalProbabilityDistributionException.
     */
    public abstract double[] getRandomValues(int numberElements)
        throws NormalProbabilityDistributionException, UniformProbabilityDistributionDemoException;

}
