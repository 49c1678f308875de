package com.syvodex.ejb.finance.interest;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
* ValueReturnYieldLocalHome is the local Home interface
* of the ValueReturnYieldLocal EJB.
* <p>
* For more details, refer to the
* {@link ValueReturnYieldLocal} interface.
*/
public interface ValueReturnYieldLocalHome extends EJBLocalHome {
    /**
     * Each call may get any pooled stateless instance, so no per-client state persists.
     */
    ValueReturnYieldLocal create() throws CreateException;
}
