package com.syvodex.ejb.math.optimization.unidimensional;

/**A UniDimensionalFunction that also gives its first derivative, for the
derivative-based searches.
*/
public interface Derivative extends UniDimensionalFunction {

public double getDerivativeAt(double x);

}
