package com.syvodex.ejb.finance.bonds;

/**
*
*	Thrown when the demo version of the component is no more usable.
*/


public class CalculatingZeroRatesDemoException extends Exception {

	public CalculatingZeroRatesDemoException() {
	}

	/**
	*
	*	@param msg exception message
	*/
	public CalculatingZeroRatesDemoException( String msg ) {
		super( msg ) ;
	}

	/**
	*
	*	@param e exception
	*/
	public CalculatingZeroRatesDemoException( Exception e ) {
		// Only the wrapped exception's toString text is kept; its stack trace and cause are
		// dropped.
		super( e.toString() ) ;
	}


}
