package com.syvodex.ejb.finance.bonds;

/**
*
*	Thrown when Newton's method finds no yield: the iteration does not converge.
*/


public class NoSolutionException extends Exception {

	public NoSolutionException() {
	}

	/**
	*
	*	@param msg exception message
	*/
	public NoSolutionException( String msg ) {
		super( msg ) ;
	}

	/**
	*
	*	@param e exception
	*/
	public NoSolutionException( Exception e ) {
		super( e.toString() ) ;
	}


}
