package com.syvodex.ejb.math.optimization.unidimensional;

import java.io.Serializable;

/**Brackets a local minimum of a function: the first step of a line search.
*/
public interface BracketingAlgorithm extends Serializable {

/**Searches from start in the direction of the sign of step, each step theta
times the previous one, and returns {lower, upper}, an interval holding a local
minimum of function.
@throws TooManyUniDimensionalIterationsException if no interval is found in
        iters steps
*/
public double [] bracket(Derivative function, double start, double step,
  double theta, int iters);

}
