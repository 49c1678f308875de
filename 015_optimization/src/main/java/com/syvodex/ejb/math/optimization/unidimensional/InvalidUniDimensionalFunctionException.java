package com.syvodex.ejb.math.optimization.unidimensional;

/**Thrown when the objective function fails or gives NaN at a point of the
search, or lacks the derivative a derivative-based search needs.
*/
public class InvalidUniDimensionalFunctionException extends UniDimensionalException {

public InvalidUniDimensionalFunctionException(String message) {
  super(message);
}

}
