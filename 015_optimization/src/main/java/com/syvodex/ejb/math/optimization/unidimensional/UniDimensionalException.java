package com.syvodex.ejb.math.optimization.unidimensional;

import javax.ejb.ApplicationException;

/**Thrown when a unidimensional search fails. Unchecked, since EasySolverBean's
solve passes it on without declaring it; an application exception, so a client
receives it as itself and the solver instance survives.
*/
@ApplicationException
public class UniDimensionalException extends RuntimeException {

public UniDimensionalException(String message) {
  super(message);
}

}
