package com.syvodex.ejb.finance.bonds.pricing;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home, reachable only within the bean's JVM; create takes no arguments.
 */
public interface InterestDerivativesLocalHome extends EJBLocalHome {
    /**
    * This method creates a InterestDerivativesLocal object.
    * @return InterestDerivativesLocal
    * @throws CreateException
    */
    InterestDerivativesLocal create() throws CreateException, InterestDerivativesDemoException;
}
