package com.syvodex.ejb.math.optimization.unidimensional;

import java.io.Serializable;

/**Locates a local minimum of a function inside an interval found by a
BracketingAlgorithm: the second step of a line search.
*/
public interface LocateAlgorithm extends Serializable {

/**Returns the minimum inside [lower, upper] to within tolerance.
@throws TooManyUniDimensionalIterationsException if tolerance is not reached
        in iters iterations
*/
public double locate(Derivative function, double lower, double upper,
  double tolerance, int iters);

}
