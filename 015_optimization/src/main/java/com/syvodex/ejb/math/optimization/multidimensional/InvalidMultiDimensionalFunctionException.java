package com.syvodex.ejb.math.optimization.multidimensional;

/**Thrown when the objective function fails or gives NaN at a point of the
search.
*/
public class InvalidMultiDimensionalFunctionException extends MultiDimensionalException {

public InvalidMultiDimensionalFunctionException(String message) {
  super(message);
}

}
