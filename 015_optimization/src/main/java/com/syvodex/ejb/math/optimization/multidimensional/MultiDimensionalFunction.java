package com.syvodex.ejb.math.optimization.multidimensional;

import com.syvodex.ejb.math.optimization.Function;

/**A real function of a vector of doubles, the objective function of
MultiDimensionalSolverBean.
*/
public interface MultiDimensionalFunction extends Function {

public int getNoDimensions();

public double getValueAtVector(double [] x);

}
