package com.syvodex.ejb.math.optimization.multidimensional;

/**Thrown when a multidimensional search runs out of iterations.
*/
public class TooManyMultiDimensionalIterationsException extends MultiDimensionalException {

public TooManyMultiDimensionalIterationsException(String message) {
  super(message);
}

}
