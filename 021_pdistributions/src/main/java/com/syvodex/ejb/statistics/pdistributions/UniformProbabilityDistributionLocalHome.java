/*
 * Local home with two create methods: one without arguments, and one taking lowerBound and
 * upperBound at creation instead of a later setInterval call.
 */
package com.syvodex.ejb.statistics.pdistributions;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface UniformProbabilityDistributionLocalHome extends EJBLocalHome
{

    public abstract UniformProbabilityDistributionLocal create()
        throws CreateException, UniformProbabilityDistributionDemoException;

    public abstract UniformProbabilityDistributionLocal create(double lowerBound, double upperBound)
        throws CreateException, UniformProbabilityDistributionDemoException;

}
