package com.syvodex.ejb.math.optimization.unidimensional;

import com.syvodex.ejb.math.optimization.Function;

/**A real function of one double argument, the objective function of
UniDimensionalSolverBean.
*/
public interface UniDimensionalFunction extends Function {

public double getValueAt(double x);

}
