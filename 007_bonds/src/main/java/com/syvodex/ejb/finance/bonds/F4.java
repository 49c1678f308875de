/*
 * Uses x as a per-period growth factor: d1 is discounted over 2l periods, d/2 is paid in each of
 * the 2m periods after those, and 100 is discounted over 2(l + m) periods, all minus p; getdf is
 * the exact derivative in x.
 */
package com.syvodex.ejb.finance.bonds;

public class F4 implements Function {

	private double d, d1, p ;
	private int m ;
	private double l ;

	public F4( double p, double d, double d1, int m, double l  ) {
		this.p = p ;
		this.d = d ;
		this.d1 = d1 ;
		this.m = m ;
		this.l = l ;
	}

	public double getf( double x ) {
		// The two d terms are that geometric sum in closed form, so x = 1 divides by zero.
		return	d1 * Math.pow( x, -2*l )+ d / ( 2*( x-1 )*Math.pow( x, 2*l ) ) -
				d / ( 2 * (x-1) ) * Math.pow( x, -2*( l+m ) ) + 100 * Math.pow( x, -2*( l+m ) ) - p ;
	}

	public double getdf( double x ) {
		return	-2*l*d1 * Math.pow( x, -2*l-1 ) - ( d * Math.pow( x, -2*l ) )/( 2*(x-1)*(x-1) ) -
				( d*l*Math.pow( x, -2*l-1 ) ) / ( x-1 ) + d/( 2*(x-1)*(x-1)*Math.pow( x, 2*( l+m ) ) ) + 
				( d*( l+m )*Math.pow( x, -2*( m+l )-1 ) ) / ( x-1 ) - 200*( l+m )*Math.pow( x, -2*( l+m )-1 ) ;
	}

}
