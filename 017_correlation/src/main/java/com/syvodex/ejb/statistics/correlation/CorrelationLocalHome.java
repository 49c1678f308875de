package com.syvodex.ejb.statistics.correlation;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home interface for the Correlation EJB.
 */

public interface CorrelationLocalHome extends EJBLocalHome {
    /**
     * No arguments are needed, because every business method takes its own data.
     */
    public CorrelationLocal create() throws CreateException;
}
