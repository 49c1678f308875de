package com.syvodex.ejb.math.optimization.multidimensional;

/**Exception thrown by MultiDimensionalSolver when its demo version expires.
*/
public class MultiDimensionalSolverDemoException
  extends java.lang.Exception
{

/**Generates a new MultiDimensionalSolverDemoException with no message
explaining the exception.
*/
public MultiDimensionalSolverDemoException()
{
  // this method does nothing
}

/**Generates a new MultiDimensionalSolverDemoException with a message explaining
the exception.
@param message the message that is to be keyed to this exception
*/
public MultiDimensionalSolverDemoException(String message)
{
  super(message);
}

/**Generates a new MultiDimensionalSolverDemoException by wrapping or nesting
within it the exception propagated by the component as a consequence to its
internal activities.
@param ex the exception thrown by the component
*/
public MultiDimensionalSolverDemoException(Exception ex)
{
  // Only the class name and message of ex survive, as this exception's message; ex is not kept as
  // the cause, and a null ex throws NullPointerException.
  super(ex.toString());
}

}
