package com.syvodex.ejb.math.optimization.unidimensional;

/**Brackets a minimum by the sign change of the slope: steps grow by the factor
theta until the slope along the search direction is no longer negative.
*/
public class AccelDerivBracketing implements BracketingAlgorithm {

public AccelDerivBracketing() {
}

public double [] bracket(Derivative function, double start, double step,
  double theta, int iters) {
  double direction = step < 0 ? -1.0 : 1.0;
  double previous = start;
  double next = start;
  for (int i = 0; direction * function.getDerivativeAt(next) < 0; i++) {
    if (i >= iters) {
      throw new TooManyUniDimensionalIterationsException(iters);
    }
    previous = next;
    next += step;
    step *= theta;
  }
  return new double [] {Math.min(previous, next), Math.max(previous, next)};
}

}
