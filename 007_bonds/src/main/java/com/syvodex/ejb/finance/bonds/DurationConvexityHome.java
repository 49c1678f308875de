package com.syvodex.ejb.finance.bonds;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
*	Bond valuation subroutines calculating bond price and sensitivity measures.
*	<p>
*	The business methods are used primarily by both an investor and an issuer. 
*/


public interface DurationConvexityHome extends EJBHome {

	/** 
	*	Creation of new incarnations of the EJB component.
	*
	*	@exception CreateException EJB creation error
	*	@exception RemoteException RMI error
	*/
	DurationConvexity create() throws CreateException, RemoteException ;


}
