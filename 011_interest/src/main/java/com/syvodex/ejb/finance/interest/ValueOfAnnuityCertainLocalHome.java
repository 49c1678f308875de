package com.syvodex.ejb.finance.interest;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
* ValueOfAnnuityCertainLocalHome is the local Home interface
* of the ValueOfAnnuityCertainLocal EJB.
* <p>
* For more details, refer to the
* {@link ValueOfAnnuityCertainLocal} interface.
*/
public interface ValueOfAnnuityCertainLocalHome extends EJBLocalHome {
    /**
     * This local home is reachable only by clients in the bean's own JVM.
     */
    ValueOfAnnuityCertainLocal create() throws CreateException;
}
