package com.syvodex.ejb.math.optimization.sensitivityanalysis;

/**Exception thrown by SensitivityAnalysis when its demo version expires.
*/
public class SensitivityAnalysisDemoException
  extends java.lang.Exception
{

/**Generates a new SensitivityAnalysisDemoException with no message explaining the
exception.
*/
public SensitivityAnalysisDemoException()
{
  /*do nothing*/
}

/**Generates a new SensitivityAnalysisDemoException with a message explaining the
exception.
@param message the message that is to be keyed to this exception
*/
public SensitivityAnalysisDemoException(String message)
{
  super(message);
}

/**Generates a new SensitivityAnalysisDemoException by wrapping or nesting
within it the exception propagated by the component as a consequence to its
internal activities.
@param ex the exception thrown by the component
*/
public SensitivityAnalysisDemoException(Exception ex)
{
  // Only the class name and message of ex become this exception's message; ex is not kept as the
  // cause, and a null ex throws NullPointerException.
  super(ex.toString());
}

}
