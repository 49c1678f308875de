/*
 * Supplies an eighth-degree polynomial and its exact derivative through the Derivative interface.
 */
package client;

import com.syvodex.ejb.math.optimization.unidimensional.Derivative;

public class MyPolynomial implements Derivative{

    @Override
    public double getValueAt(double x) {
		
    // Zeros are at 2, 11, 100, 1000, -50, 9 and 1; 11 is a double root, so the value touches zero
    // there without changing sign.
    return (x-2)*(x-11)*(x-100)*(x-1000)*(x+50)*(x-11)*(x-9)*(x-1);
		
    }
    // Product rule: each term leaves out one factor of the polynomial
    @Override
    public double getDerivativeAt(double x) {
		
	// Both copies of (x-11) get their own term, and every term keeps one (x-11), so the derivative
	// is zero at x=11.
	return (x-11)*(x-100)*(x-1000)*(x+50)*(x-11)*(x-9)*(x-1)
	+(x-2)*(x-100)*(x-1000)*(x+50)*(x-11)*(x-9)*(x-1)
	+(x-2)*(x-11)*(x-1000)*(x+50)*(x-11)*(x-9)*(x-1)
	+(x-2)*(x-11)*(x-100)*(x+50)*(x-11)*(x-9)*(x-1)
	+(x-2)*(x-11)*(x-100)*(x-1000)*(x-11)*(x-9)*(x-1)
	+(x-2)*(x-11)*(x-100)*(x-1000)*(x+50)*(x-9)*(x-1)
	+(x-2)*(x-11)*(x-100)*(x-1000)*(x+50)*(x-11)*(x-1)
	+(x-2)*(x-11)*(x-100)*(x-1000)*(x+50)*(x-11)*(x-9);
    }
}
