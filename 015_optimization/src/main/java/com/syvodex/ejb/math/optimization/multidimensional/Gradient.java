package com.syvodex.ejb.math.optimization.multidimensional;

/**A MultiDimensionalFunction that also gives its gradient, for the
derivative-based searches. Without it the solver uses central differences.
*/
public interface Gradient extends MultiDimensionalFunction {

public double [] getGradientAtVector(double [] x);

}
