package com.syvodex.ejb.math.optimization.sensitivityanalysis;

import com.syvodex.ejb.math.optimization.FunctionDelivery;
import com.syvodex.ejb.math.optimization.FunctionDeliveryException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**This is the remote interface for SensitivityAnalysisBean.  It allows the
client to perform operations on the server-side bean that implements this
interface.<br><br>
SensitivityAnalysisBean implements subroutines for scenario analysis and
sensitivity analysis, such as grid evaluation.
*/
public interface SensitivityAnalysis extends EJBObject {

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
@throws RemoteException if there are problems coordinating RMI calls
@throws FunctionDeliveryException if there is an error receiving an object implementing
        the SensitivityAnalysisFunction interface
@throws SensitivityAnalysisDemoException if SensitivityAnalysisBean's demo version
        expires and the inner reference cannot be set
@see SensitivityAnalysisFunction
*/
public double [][] evaluateGrid (FunctionDelivery function, int rows, int columns,
  int cRows, int cColumns, int i1, int i2, double percentProportion1,
  double percentProportion2, double [] args) throws FunctionDeliveryException, SensitivityAnalysisDemoException, RemoteException;

////////////////////////////////////////////////////////////////////////////////

/**Implements scenario analysis.  Returns the value of a SensitivityAnalysisFunction
function at the current coordinates shocked by percentChanges.
@param function a function implementing the SensitivityAnalysisFunction
       interface or containing such a function inside
@param percentChanges the array of respective variations, each given in
       percent
@param args the array of original SensitivityAnalysisFunction arguments
@return the value of the objective function subjected to the scenario changes
@throws RemoteException if there are problems coordinating RMI calls
@throws FunctionDeliveryException if there is an error receiving an
        object implementing the SensitivityAnalysisFunction interface
@throws SensitivityAnalysisDemoException if SensitivityAnalysisBean's demo version
        expires and the inner reference cannot be set
@see SensitivityAnalysisFunction
*/
public double scenarioAnalysis (FunctionDelivery function, double [] percentChanges,
double [] args) throws FunctionDeliveryException, SensitivityAnalysisDemoException, RemoteException;

////////////////////////////////////////////////////////////////////////////////

}
