package com.syvodex.ejb.math.optimization.sensitivityanalysis;

import com.syvodex.ejb.math.optimization.FunctionDelivery;
import com.syvodex.ejb.math.optimization.FunctionDeliveryException;
import com.syvodex.ejb.math.optimization.unidimensional.UniDimensionalFunction;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**SensitivityAnalysisBean implements subroutines for scenario analysis and
sensitivity analysis, such as grid evaluation.
*/
public class SensitivityAnalysisBean
  implements SessionBean {

////////////////////////////////////////////////////////////////////////////////

// the session context supplied by the container

private SessionContext ctx;

////////////////////////////////////////////////////////////////////////////////

// this is the "inner reference" for SensitivityAnalysisBean which is used to
// implement the remote methods in SensitivityAnalysisBean.

private SensitivityAnalysisImplementation innerReference = null;

////////////////////////////////////////////////////////////////////////////////

public void ejbActivate() throws RemoteException {
  /*not implemented*/
};

////////////////////////////////////////////////////////////////////////////////

public void ejbPassivate() throws RemoteException {
  /*not implemented*/
};

////////////////////////////////////////////////////////////////////////////////

public void ejbRemove() throws RemoteException {
  /*not implemented*/
};

////////////////////////////////////////////////////////////////////////////////

public void setSessionContext (SessionContext sessionContext)
  throws RemoteException {
  this.ctx = sessionContext;
};

////////////////////////////////////////////////////////////////////////////////

/**Creates the inner reference that implements the methods of this bean.
*/

public void ejbCreate() {
  // This is the only place innerReference is set, so the business methods depend on the container
  // calling ejbCreate first.
  innerReference = new SensitivityAnalysisImplementation();
};

////////////////////////////////////////////////////////////////////////////////

/**Determines a 2-D grid of objective function values obtained by varying the
arguments in positions i1 and i2 in percentage steps, while the rest of the
arguments are held fixed.
@param function a function implementing the SensitivityAnalysisFunction
       interface or containing such a function inside
@param rows the number of rows in the resulting array
@param columns the number of columns in the resulting array
@param cRows the row at which the i1 argument keeps its original value
@param cColumns the column at which the i2 argument keeps its original value
@param i1 the function argument array position of the argument varied from
       row to row of the resulting 2D array
@param i2 the function argument array position of the argument varied from
       column to column of the resulting 2D array
@param percentProportion1 the step between rows, in percent of |args[i1]|
@param percentProportion2 the step between columns, in percent of |args[i2]|
@param args the arguments at which the function or functions contained in
       function have to be evaluated for further processing
@return a two-dimensional array of doubles containing objective-function values
@throws FunctionDeliveryException if there is an error receiving an object
        implementing the SensitivityAnalysisFunction interface
@throws SensitivityAnalysisDemoException if SensitivityAnalysisBean's demo
        version expires and the inner reference cannot perform the operation
@see SensitivityAnalysisFunction
*/
public double [][] evaluateGrid (FunctionDelivery function, int rows, int columns,
  int cRows, int cColumns, int i1, int i2, double percentProportion1,
  double percentProportion2, double [] args) throws FunctionDeliveryException, SensitivityAnalysisDemoException {
  // The credit is taken before delegating, so a call still counts against the limit when the
  // evaluation then fails or throws FunctionDeliveryException.
  payUp();
  return innerReference.evaluateGrid(function, rows, columns, cRows, cColumns, i1, i2, percentProportion1, percentProportion2, args);
}
;

////////////////////////////////////////////////////////////////////////////////

/**Implements scenario analysis.  Returns the value of a SensitivityAnalysisFunction
function at the current coordinates shocked by percentChanges.
@param function a function implementing the SensitivityAnalysisFunction
       interface or containing such a function inside
@param percentChanges the array of respective variations, each given in
       percent
@param args the array of original SensitivityAnalysisFunction arguments
@return the value of the objective function subjected to the scenario changes
@throws FunctionDeliveryException if there is an error receiving an
        object implementing the SensitivityAnalysisFunction interface
@throws SensitivityAnalysisDemoException if SensitivityAnalysisBean's demo
        version expires and the inner reference cannot perform the operation
@see SensitivityAnalysisFunction
*/
public double scenarioAnalysis (FunctionDelivery function, double [] percentChanges,
  double [] args) throws FunctionDeliveryException, SensitivityAnalysisDemoException {
  payUp();
  return innerReference.scenarioAnalysis(function, percentChanges, args);
}
;

////////////////////////////////////////////////////////////////////////////////

// the inner reference, which holds the actual implementation of the bean's
// remote methods

private static class SensitivityAnalysisImplementation
  implements Serializable {

////////////////////////////////////////////////////////////////////////////////

public SensitivityAnalysisImplementation() {
  /*not implemented*/
};

////////////////////////////////////////////////////////////////////////////////

/**A convenience method for retrieving a deliverable function into an object of
class SensitivityAnalysisFunction.
@param delivery the incoming deliverable object
@return the object being internaly delivered by delivery successfully cast to
        SensitivityAnalysisFunction
@throws FunctionDeliveryException if either delivery does not contain an
        object the class of which is "instanceof" SensitivityAnalysisFunction
*/
private SensitivityAnalysisFunction retrieveDeliveryAsSensitivityAnalysisFunction
  (Object delivery) throws FunctionDeliveryException {
  try {
    // A null delivery, a delivery that is not a FunctionDelivery, content that is not a
    // SensitivityAnalysisFunction, or a failure in getDelivery all end up as
    // FunctionDeliveryException; only the text of the original exception is kept.
    return (SensitivityAnalysisFunction) ( (FunctionDelivery) delivery).getDelivery();
  }
  catch (Exception ex) {
    throw new FunctionDeliveryException(
      "Exception caught while receiving a SensitivityAnalysisFunction. Nested exception is: " +
      ex.toString());
  }
};

////////////////////////////////////////////////////////////////////////////////

/**A convenience method for retrieving a deliverable function into an object of
class UniDimensionalFunction.
@param delivery the incoming deliverable object
@return the object being internaly delivered by delivery successfully cast to
        UniDimensionalFunction
@throws FunctionDeliveryException if either delivery does not contain an
        object the class of which is "instanceof" UniDimensionalFunction
*/
private UniDimensionalFunction retrieveDeliveryAsUniDimensionalFunction
  (Object delivery) throws FunctionDeliveryException {
  try {
    return (UniDimensionalFunction) ( (FunctionDelivery) delivery).getDelivery();
  }
  catch (Exception ex) {
    throw new FunctionDeliveryException(
      "Exception caught while receiving a UniDimensionalFunction. Nested exception is: " +
      ex.toString());
  }
};

////////////////////////////////////////////////////////////////////////////////

public double [][] evaluateGrid(Object delivery, int verticalLength,
  int horizontalLength, int cRows, int cColumns, int i1, int i2,
  double percentProportion1, double percentProportion2,double [] args) throws FunctionDeliveryException
{
  // Retrieval happens before anything is allocated, so a bad delivery fails with
  // FunctionDeliveryException rather than returning an empty grid.
  SensitivityAnalysisFunction function = retrieveDeliveryAsSensitivityAnalysisFunction(delivery);

  // A negative rows or columns count throws NegativeArraySizeException here, outside the try; zero
  // gives an empty grid and no function call.
  double [][] result = new double [verticalLength] [horizontalLength];
  double [] fixedThetas = new double [function.getNVariables()];
  // args[i1] and args[i2] are read outside the try, so an index beyond args reaches the caller.
  // The step is a percent of the magnitude, e.g. 5 percent of -40 gives 2; a zero argument gives a
  // zero step.
  double step1 = percentProportion1 * Math.abs(args[i1]) / 100.00;
  double step2 = percentProportion2 * Math.abs(args[i2]) / 100.00;
  try {
    // every argument other than i1 and i2 is held at its value in args
    System.arraycopy(args, 0, fixedThetas, 0, fixedThetas.length);
    for (int y = 0; y <= verticalLength - 1; y++) {
      // Row cRows holds args[i1] unchanged and earlier rows go lower, e.g. args[i1] = 10, step1 =
      // 0.5, cRows = 2 gives 9, 9.5, 10, 10.5, 11 over five rows. A cRows outside the grid only
      // shifts the range.
      fixedThetas[i1] = args[i1] + step1 * (y - cRows);
      for (int x = 0; x <= horizontalLength - 1; x++) {
        fixedThetas[i2] = args[i2] + step2 * (x - cColumns);
        // The same fixedThetas array is passed on every call, with positions i1 and i2 overwritten
        // in place.
        result[y][x] = function.getValueAtVector(fixedThetas);
      }
    }
  }
  catch (Exception e) {
    // a failed evaluation is passed on to the caller
    throw new RuntimeException("Grid evaluation of the SensitivityAnalysisFunction failed", e);
  }
  return result;
};

////////////////////////////////////////////////////////////////////////////////

public double scenarioAnalysis(Object delivery, double [] shocks, double [] args)
  throws FunctionDeliveryException
{
  SensitivityAnalysisFunction function = retrieveDeliveryAsSensitivityAnalysisFunction(delivery);

  // The length follows the function's variable count; shocks or args with fewer entries throw
  // inside the try and the failure is passed on to the caller.
  double [] scenarioArgs = new double [function.getNVariables()];
  int i = 0; // counter
  double buffer = 0.00;
  try {
    for (; i < scenarioArgs.length; i++) {
      // Each shock is a percent of the argument's own value, e.g. shock 10 on 50 gives 55 and
      // shock -100 gives 0; a zero argument stays zero whatever the shock.
      scenarioArgs[i] = (100.00 + shocks[i]) * args[i] / 100.00;
    }
    buffer = function.getValueAtVector(scenarioArgs);
  }
  catch (Exception e) {
    // a failed evaluation is passed on to the caller
    throw new RuntimeException("Scenario analysis of the SensitivityAnalysisFunction failed", e);
  }
  return buffer;
};

////////////////////////////////////////////////////////////////////////////////

}; // end of SensitivityAnalysisImplementation

////////////////////////////////////////////////////////////////////////////////

// demo limit: shared by all instances, the bean refuses further calls after
// 200 invocations

private static int creditsLeft = 200;

private void payUp() throws SensitivityAnalysisDemoException {
  // creditsLeft is static, so the count is shared by every bean instance and starts over only when
  // the class is loaded again, as after a server restart or redeploy.
  if (creditsLeft == 0) {
    throw new SensitivityAnalysisDemoException("The demo version of the `SensitivityAnalysis' EJB component became unavailable " +
      "after 200 method invocations. " + "In order to pick up where you left off you may either restart your Application Server " +
      "or redeploy the J2EE Application.");
  }
  // Decrementing after the check lets exactly 200 calls through; the 201st throws.
  creditsLeft--;
}

////////////////////////////////////////////////////////////////////////////////

}
