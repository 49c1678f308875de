/*
 * Evaluates (1 - t) times d/2 times the annuity factor over 2n periods at rate x, plus 100
 * discounted over 2n periods, minus p; getdf is the exact derivative of getf in x.
 */
package com.syvodex.ejb.finance.bonds;

public class F3 implements Function {

	private double p, d, t ;
	private int n ;

	public F3( double p, double d, double t, int n ) {
		this.p = p ;
		this.d = d ;
		this.t = t ;
		this.n = n ;
	}

	public double getf( double x ) {
		return	( 1-t ) * ( d / 2 ) * ( 1 - 1 / Math.pow( x+1, 2*n ) )/x  + 
				100 / Math.pow( x+1, 2*n ) - p ;
	}

	public double getdf( double x ) {
		return	( 1-t ) * ( d / 2 ) * ( 	2*n / ( x * Math.pow( x+1, 2*n+1 ) ) -
							1 / ( x*x ) * ( 1 - 1 / ( Math.pow( x+1, 2*n ) ) ) )
						- ( 200*n ) / Math.pow( x+1, 2*n+1 ) ;
	}

}
