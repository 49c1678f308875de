package com.syvodex.ejb.math.optimization.unidimensional;

/**Thrown when a unidimensional search runs out of iterations.
*/
public class TooManyUniDimensionalIterationsException extends UniDimensionalException {

public TooManyUniDimensionalIterationsException(int iters) {
  super("The search did not converge within " + iters + " iterations.");
}

}
