package com.syvodex.ejb.finance.bonds;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
*	Bond valuation subroutines calculating bond zero-rates.
*	<p>
*	The business methods are used primarily by an issuer. Along with computing zero rates, the
*	methods can be used to determine potential cash obligations: having a zero rate,
*	you can compute a corresponding bank deposit or a zero-coupon bond price for any maturity.
*/


public interface CalculatingZeroRatesHome extends EJBHome {

	/** 
	*	Creation of new incarnations of the EJB component.
	*
	*	@exception CreateException EJB creation error
	*	@exception RemoteException RMI error
	*/
	CalculatingZeroRates create() throws CreateException, RemoteException ;


}
