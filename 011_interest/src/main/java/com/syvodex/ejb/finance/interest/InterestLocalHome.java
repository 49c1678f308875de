package com.syvodex.ejb.finance.interest;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
* InterestLocalHome is the local Home interface
* of the InterestLocal EJB.
* <p>
* For more details, refer to the
* {@link InterestLocal} interface.
*/
public interface InterestLocalHome extends EJBLocalHome {
    /**
     * CreateException means no instance was supplied; callers must catch or declare it.
     */
    InterestLocal create() throws CreateException;
}
