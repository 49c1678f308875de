package com.syvodex.ejb.finance.bonds;

/**
*
*	Thrown when the demo version of the component is no more usable.
*/


public class FixedInterestBondsDemoException extends Exception {

	public FixedInterestBondsDemoException() {
	}

	/**
	*
	*	@param msg exception message
	*/
	public FixedInterestBondsDemoException( String msg ) {
		super( msg ) ;
	}

	/**
	*
	*	@param e exception
	*/
	public FixedInterestBondsDemoException( Exception e ) {
		// Only the wrapped exception's toString text is kept; its stack trace and cause are
		// dropped.
		super( e.toString() ) ;
	}


}
