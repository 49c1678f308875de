package com.syvodex.ejb.finance.interest;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
* DeveloperLocalHome is the local Home interface
* of the DeveloperLocal EJB.
* <p>
* For more details, refer to the
* {@link DeveloperLocal} interface.
*/
public interface DeveloperLocalHome extends EJBLocalHome {
    /**
     * Stateless session beans allow only this argument-free create; callers pass nothing.
     */
    DeveloperLocal create() throws CreateException;
}
