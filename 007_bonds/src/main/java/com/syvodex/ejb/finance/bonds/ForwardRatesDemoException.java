package com.syvodex.ejb.finance.bonds;

/**
*
*	Thrown when the demo version of the component is no more usable.
*/


public class ForwardRatesDemoException extends Exception {

	public ForwardRatesDemoException() {
	}

	/**
	*
	*	@param msg exception message
	*/
	public ForwardRatesDemoException( String msg ) {
		super( msg ) ;
	}

	/**
	*
	*	@param e exception
	*/
	public ForwardRatesDemoException( Exception e ) {
		// Only the wrapped exception's toString text is kept; its stack trace and cause are
		// dropped.
		super( e.toString() ) ;
	}


}
