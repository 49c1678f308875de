/*
 * Declares the local business view of a standard normal distribution component. Clients in the
 * same JVM obtain it from StandardNormalProbabilityDistributionLocalHome.create() and call these
 * methods through the container rather than on a bean instance directly. The methods fall into
 * interval probabilities, density and moments, conversion and inverse lookups, and random
 * sampling. Every method declares StandardNormalProbabilityDistributionDemoException, but the
 * other checked exceptions differ from group to group, so callers must handle each method's own
 * throws list.
 */
package com.syvodex.ejb.statistics.pdistributions;

import javax.ejb.EJBLocalObject;

public interface StandardNormalProbabilityDistributionLocal extends EJBLocalObject
{

    public abstract double probability(double x1, double x2)
        throws ReferencedServiceException, StandardNormalProbabilityDistributionDemoException;

    public abstract double probabilityDown(double x)
        throws ReferencedServiceException, StandardNormalProbabilityDistributionDemoException;

    public abstract double probabilityUp(double from)
        throws ReferencedServiceException, StandardNormalProbabilityDistributionDemoException;

    /**
     * Unlike probability, probabilityDown and probabilityUp, the three estimation variants declare
     * no ReferencedServiceException, so callers have no such failure path to handle here.
     */
    public abstract double probabilityEstimation(double x1, double x2) throws StandardNormalProbabilityDistributionDemoException;

    public abstract double probabilityDownEstimation(double x) throws StandardNormalProbabilityDistributionDemoException;

    public abstract double probabilityUpEstimation(double x) throws StandardNormalProbabilityDistributionDemoException;

    public abstract double densityFunction(double x)
        throws ReferencedServiceException, StandardNormalProbabilityDistributionDemoException;

    public abstract double getMean()
        throws ReferencedServiceException, StandardNormalProbabilityDistributionDemoException;

    public abstract double getVariance()
        throws ReferencedServiceException, StandardNormalProbabilityDistributionDemoException;

    /**
     * convertToSND takes its own mean and standardDeviation as arguments. It declares
     * NormalProbabilityDistributionException but, unlike the inverse methods below, no
     * ReferencedServiceException.
     */
    public abstract double convertToSND(double value, double mean, double standardDeviation)
        throws NormalProbabilityDistributionException, StandardNormalProbabilityDistributionDemoException;

    /**
     * Both inverse overloads, inverseFromValue and inverseAroundMean declare
     * NormalProbabilityDistributionException as well as ReferencedServiceException. The
     * three-argument overload takes priority and an int precision alongside the probability.
     */
    public abstract double inverse(double probability)
        throws NormalProbabilityDistributionException, ReferencedServiceException, StandardNormalProbabilityDistributionDemoException;

    public abstract double inverse(double probability, double priority, int precision)
        throws NormalProbabilityDistributionException, ReferencedServiceException, StandardNormalProbabilityDistributionDemoException;

    public abstract double inverseFromValue(double value, double mean) throws NormalProbabilityDistributionException,
        ReferencedServiceException, StandardNormalProbabilityDistributionDemoException;

    public abstract double inverseAroundMean(double probability) throws NormalProbabilityDistributionException,
        ReferencedServiceException, StandardNormalProbabilityDistributionDemoException;

    /**
     * getRandomValue declares only the demo exception, while getRandomValues(n) also declares
     * NormalProbabilityDistributionException.
     */
    public abstract double getRandomValue() throws StandardNormalProbabilityDistributionDemoException;

    public abstract double[] getRandomValues(int n) throws NormalProbabilityDistributionException,
        StandardNormalProbabilityDistributionDemoException;

}
