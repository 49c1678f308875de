/*
 * Declares the local view of a Weibull distribution component. Its parameters are changed through
 * setShape and setGeneral and read through getShape, getLocation and getScale. Each function of x
 * or yProb (density, cumulative distribution, percent point, hazard, cumulative hazard, survival
 * and inverse survival) comes as a pair: a plain method and a Gen-suffixed one with the same
 * parameter and throws list. The summary statistics at the end take no arguments.
 */
package com.syvodex.ejb.statistics.pdistributions;

import javax.ejb.EJBLocalObject;

public interface WeibullProbabilityDistributionLocal extends EJBLocalObject
{

    /**
     * setShape and setGeneral may throw WeibullProbabilityDistributionException, so a new value
     * can be refused. Location and scale are set only together, through setGeneral; this interface
     * has no setter for either one alone.
     */
    public abstract void setShape(double newShape)
        throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException;

    public abstract double getShape() throws WeibullProbabilityDistributionDemoException;

    public abstract void setGeneral(double newLocation, double newScale)
        throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException;

    public abstract double getLocation() throws WeibullProbabilityDistributionDemoException;

    public abstract double getScale() throws WeibullProbabilityDistributionDemoException;

    /**
     * All fourteen function methods, plain and Gen alike, declare
     * WeibullProbabilityDistributionException, so callers must handle it on every evaluation and
     * not only when setting parameters.
     */
    public abstract double probDensity(double x)
        throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException;

    public abstract double probDensityGen(double x)
        throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException;

    public abstract double cumulativeDist(double x)
        throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException;

    public abstract double cumulativeDistGen(double x)
        throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException;

    public abstract double percentPoint(double yProb)
        throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException;

    public abstract double percentPointGen(double yProb)
        throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException;

    public abstract double hazard(double x)
        throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException;

    public abstract double hazardGen(double x)
        throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException;

    public abstract double cumulHazard(double x)
        throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException;

    public abstract double cumulHazardGen(double x)
        throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException;

    public abstract double survival(double x)
        throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException;

    public abstract double survivalGen(double x)
        throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException;

    public abstract double inverseSurvival(double yProb)
        throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException;

    public abstract double inverseSurvivalGen(double yProb)
        throws WeibullProbabilityDistributionException, WeibullProbabilityDistributionDemoException;

    /**
     * mean, median, mode, standardDeviation and coeffVariation take no arguments and declare only
     * WeibullProbabilityDistributionDemoException, with no Weibull-specific failure path.
     */
    public abstract double mean() throws WeibullProbabilityDistributionDemoException;

    public abstract double median() throws WeibullProbabilityDistributionDemoException;

    public abstract double mode() throws WeibullProbabilityDistributionDemoException;

    public abstract double standardDeviation() throws WeibullProbabilityDistributionDemoException;

    public abstract double coeffVariation() throws WeibullProbabilityDistributionDemoException;

}
