package com.syvodex.ejb.finance.bonds;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
*	Yields and prices of fixed-interest bonds: gross and net redemption yields, holding period
*	return, simple yield to maturity and current price.
*/


public interface FixedInterestBondsHome extends EJBHome {

	/** 
	*	Creation of new incarnations of the EJB component.
	*
	*	@exception CreateException EJB creation error
	*	@exception RemoteException RMI error
	*/
	FixedInterestBonds create() throws CreateException, RemoteException ;


}
