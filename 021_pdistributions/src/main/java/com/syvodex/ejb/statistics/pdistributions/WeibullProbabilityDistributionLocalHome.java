/*
 * Local home with three create overloads: no arguments, shape only, or shape with location and
 * scale. Every overload may throw WeibullProbabilityDistributionException besides CreateException,
 * so creation can fail with the same exception that the setters declare.
 */
package com.syvodex.ejb.statistics.pdistributions;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface WeibullProbabilityDistributionLocalHome extends EJBLocalHome
{

    public abstract WeibullProbabilityDistributionLocal create()
        throws WeibullProbabilityDistributionException, CreateException, WeibullProbabilityDistributionDemoException;

    public abstract WeibullProbabilityDistributionLocal create(double newShape)
        throws WeibullProbabilityDistributionException, CreateException, WeibullProbabilityDistributionDemoException;

    public abstract WeibullProbabilityDistributionLocal create(double newShape, double newLocation, double newScale)
        throws WeibullProbabilityDistributionException, CreateException, WeibullProbabilityDistributionDemoException;

}
