/*
 * Local home for the standard normal component, whose only create() takes no arguments and may
 * throw ReferencedServiceException besides CreateException.
 */
package com.syvodex.ejb.statistics.pdistributions;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface StandardNormalProbabilityDistributionLocalHome extends EJBLocalHome
{

    public abstract StandardNormalProbabilityDistributionLocal create()
        throws ReferencedServiceException, CreateException;

}
