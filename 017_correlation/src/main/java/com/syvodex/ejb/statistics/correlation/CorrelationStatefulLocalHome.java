/*
 * Creates local references to the stateful correlation bean, either without data or with x and y
 * arrays passed at creation.
 */
package com.syvodex.ejb.statistics.correlation;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Interfata home locala pentru Correlation stateful EJB
 */

public interface CorrelationStatefulLocalHome extends EJBLocalHome {

    public CorrelationStatefulLocal create()
            throws CreateException, CorrelationStatefulDemoException;

    public CorrelationStatefulLocal create(double[] x, double[] y)
            throws CreateException, CorrelationStatefulDemoException;
}
