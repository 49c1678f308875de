/*
 * Evaluates the annuity factor (1 - (1 + x)^-n)/x minus the target an, with getdf its exact
 * derivative; x = 0 gives 0/0.
 */
package com.syvodex.ejb.finance.bonds;

public class F5 implements Function {

	private int n ;
	private double an ;

	public F5( int n, double an ) {
		this.n = n ;
		this.an = an ;
	}

	public double getf( double x ) {
		return	( 1-Math.pow( 1+x, -n ) )/x - an ;
	}

	public double getdf( double x ) {
		return ( n*x*Math.pow( 1+x, -n-1 ) - ( 1-Math.pow( 1+x, -n ) ) ) / ( x*x ) ;
	}

}
