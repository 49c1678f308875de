package com.syvodex.ejb.finance.bonds;

/**
*
*	Thrown when the demo version of the component is no more usable.
*/


public class DurationConvexityDemoException extends Exception {

	public DurationConvexityDemoException() {
	}

	/**
	*
	*	@param msg exception message
	*/
	public DurationConvexityDemoException( String msg ) {
		super( msg ) ;
	}

	/**
	*
	*	@param e exception
	*/
	public DurationConvexityDemoException( Exception e ) {
		// Only the wrapped exception's toString text is kept; its stack trace and cause are
		// dropped.
		super( e.toString() ) ;
	}


}
