package com.syvodex.ejb.math.optimization.unidimensional;

/**Exception thrown by UniDimensionalSolverBean when its demo version expires.
*/
public class UniDimensionalSolverDemoException
  extends java.lang.Exception
{

/**Generates a new UniDimensionalSolverDemoException with no message explaining the
exception.
*/
public UniDimensionalSolverDemoException()
{
  //does nothing
}

/**Generates a new UniDimensionalSolverDemoException with a message explaining the
exception.
@param message the message that is to be keyed to this exception
*/
public UniDimensionalSolverDemoException(String message)
{
  super(message);
}

/**Generates a new UniDimensionalSolverDemoException by wrapping or nesting
within it the exception propagated by the component as a consequence to its
internal activities.
@param ex the exception thrown by the component
*/
public UniDimensionalSolverDemoException(Exception ex)
{
  // Only the class name and message of ex become this exception's message; ex is not kept as the
  // cause, and a null ex throws NullPointerException.
  super(ex.toString());
}

}
