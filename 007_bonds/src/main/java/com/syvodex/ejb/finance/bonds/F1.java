/*
 * Evaluates, at rate x, (100 - p)/p times x over ((1 + x/2)^(2n) - 1), plus d/p, minus x; getdf
 * returns the exact derivative of getf in x.
 */
package com.syvodex.ejb.finance.bonds;

public class F1 implements Function {

	private double p, d ;
	private int n ;

	public F1( double p, double d, int n ) {
		this.p = p ;
		this.d = d ;
		this.n = n ;
	}

	public double getf( double x ) {
		// At x = 0 the fraction becomes 0/0, so the result is NaN.
		return	(100-p)/p * ( x / ( Math.pow(x/2+1,2*n) - 1 ) ) + d/p - x ;
	}

	public double getdf( double x ) {
		return	(100-p)/p * ( ( Math.pow(x/2+1,2*n) - 1 - x * n * Math.pow(x/2+1,2*n-1) ) / sqr(Math.pow(x/2+1,2*n)-1) ) - 1 ;
	}

	private double sqr(double x) {
		return x*x ;
	}

}
