package com.syvodex.ejb.finance.bonds;

/**
*	A function of one variable with its derivative, as Newton's method needs them.
*/


public interface Function {

	/**
	*	@param x argument
	*	@return value at x
	*/
	double getf( double x ) ;

	/**
	*	@param x argument
	*	@return first derivative at x
	*/
	double getdf( double x ) ;

}
