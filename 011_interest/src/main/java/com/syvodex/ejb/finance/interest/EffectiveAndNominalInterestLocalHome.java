package com.syvodex.ejb.finance.interest;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
* EffectiveAndNominalInterestLocalHome is the local Home interface
* of the EffectiveAndNominalInterestLocal EJB.
* <p>
* For more details, refer to the
* {@link EffectiveAndNominalInterestLocal} interface.
*/
public interface EffectiveAndNominalInterestLocalHome extends EJBLocalHome {
    /**
     * Returns the local interface, so arguments pass by reference and no RemoteException arises.
     */
    EffectiveAndNominalInterestLocal create() throws CreateException;
}
