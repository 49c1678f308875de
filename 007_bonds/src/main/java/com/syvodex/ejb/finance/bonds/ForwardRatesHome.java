package com.syvodex.ejb.finance.bonds;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
*	Forward rates between two maturities, forward rate agreements and their settlement.
*/


public interface ForwardRatesHome extends EJBHome {

	/** 
	*	Creation of new incarnations of the EJB component.
	*
	*	@exception CreateException EJB creation error
	*	@exception RemoteException RMI error
	*/
	ForwardRates create() throws CreateException, RemoteException ;


}
