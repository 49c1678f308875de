/*
 * Evaluates d/2 times the present-value annuity factor over 2n periods at rate x, plus s
 * discounted over 2n periods, minus p; getdf is the exact derivative of getf in x.
 */
package com.syvodex.ejb.finance.bonds;

public class F2 implements Function {

	private double p, d, s ;
	private int n ;

	public F2( double p, double d, double s, int n ) {
		this.p = p ;
		this.d = d ;
		this.s = s ;
		this.n = n ;
	}

	public double getf( double x ) {
		return	d / 2 * ( 1 - Math.pow( 1+x, -2*n ) )/x  + 
				s * Math.pow( 1+x, -2*n ) - p ;
	}

	public double getdf( double x ) {
		return	d / 2 * ( 	2*n / ( x * Math.pow( 1+x, 2*n+1 ) ) -
							1 / ( x*x ) * ( 1 - 1 / Math.pow( 1+x, 2*n ) ) )
						- ( 2*n*s ) / Math.pow( 1+x, 2*n+1 ) ;
	}

}
