package com.syvodex.ejb.math.optimization.multidimensional;

import javax.ejb.ApplicationException;

/**Thrown when a multidimensional search fails. Unchecked, since EasySolverBean's
solve passes it on without declaring it; an application exception, so a client
receives it as itself and the solver instance survives.
*/
@ApplicationException
public class MultiDimensionalException extends RuntimeException {

public MultiDimensionalException(String message) {
  super(message);
}

}
