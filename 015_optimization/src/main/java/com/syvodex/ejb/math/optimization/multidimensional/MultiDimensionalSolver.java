package com.syvodex.ejb.math.optimization.multidimensional;

import com.syvodex.ejb.math.optimization.ExtremumTypes;
import com.syvodex.ejb.math.optimization.FunctionDelivery;
import com.syvodex.ejb.math.optimization.FunctionDeliveryException;
import com.syvodex.ejb.math.optimization.unidimensional.BracketingAlgorithm;
import com.syvodex.ejb.math.optimization.unidimensional.LocateAlgorithm;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**This is the remote interface for MultiDimensionalSolverBean.  It allows the
client to perform operations on the server-side bean that implements this
interface.<br><br>
MultiDimensionalSolverBean is an Enterprise Java Bean that seeks extrema of
real-valued functions with more than one double precision argument, using
the Nelder-Mead simplex method, Powell's conjugate directions method,
derivative-based methods, Rosen's method for linear constraints and simulated
annealing.
*/
public interface MultiDimensionalSolver extends EJBObject {

////////////////////////////////////////////////////////////////////////////////

/**Sets the objective function (or objective-function-containing object) in
MultiDimensionalSolverBean to be equal to the method's input parameter,
function.
@param function the objective function object for MultiDimensionalSolverBean
       to access each time the objective function value needs to be calculated
@throws RemoteException if there are problems coordinating RMI calls
@throws FunctionDeliveryException if a problem is encountered when retrieving
        the objective function from function
@throws MultiDimensionalSolverDemoException if MultiDimensionalSolverBean's
        demo version expires and the inner reference cannot be set
*/
public void setFunction(FunctionDelivery function)
  throws FunctionDeliveryException, MultiDimensionalSolverDemoException, RemoteException;

////////////////////////////////////////////////////////////////////////////////

/**Seeks the coordinates of a local maximum or minimum of the objective function
passed previously through setFunction() using the Nelder-Mead simplex method.
<br><br>The time required by the search will increase as accuracy is improved
by decreasing epsilon.
@param ext whether a maximum or a minimum is sought
@param start "start" is an array that specifies a starting N-vector point for
       the search
@param epsilon the resolution of the search, i.e. how close to zero the
       function's successive variation is required to be
@return an array with the coordinates of the extremum found by the search
@throws RemoteException if there are problems coordinating RMI calls
@throws TooManyMultiDimensionalIterationsException when the number of
        iterations the algorithm performed to seek an extremum exceeds the
        allowed limit
@throws MultiDimensionalException when the search fails
@throws InvalidMultiDimensionalFunctionException when the objective function
        has a problem while calculating the value of some point
@throws MultiDimensionalSolverDemoException if MultiDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public double [] nelderMead(ExtremumTypes ext, double [] start, double epsilon)
  throws TooManyMultiDimensionalIterationsException, MultiDimensionalException,
  InvalidMultiDimensionalFunctionException, MultiDimensionalSolverDemoException, RemoteException;

////////////////////////////////////////////////////////////////////////////////

/**Seeks the coordinates of a local maximum or minimum of the objective function
passed previously through setFunction() using Powell's conjugate directions
method.  Along each search direction the extremum is bracketed and located by
the given bracketing and locating algorithms.
@param ext whether a maximum or a minimum is sought
@param start "start" is an array that specifies a starting point for the search
@param directions "directions" is a matrix holding the initial set of search
       directions
@param bracketing the bracketing algorithm used along each direction
@param locate the local extremum locating algorithm used along each direction
@param epsilon the resolution of the local search
@param initStep the step size as the search routine begins to bracket the
       extremum of the objective function in a given direction
@param maxStep the upper bound of the bracketing step
@param locals the maximum number of calls to the local extremum seeker
@param rst the restart parameter of the local extremum seeker
@return an array containing the coordinates of the extremum found
@throws RemoteException if there are problems coordinating RMI calls
@throws TooManyMultiDimensionalIterationsException if the number of iterations
        exceeds the allowed limit
@throws MultiDimensionalException if there is a problem with the supplied
        directions or the search fails
@throws InvalidMultiDimensionalFunctionException when the objective function
        has a problem while calculating the value of some point
@throws MultiDimensionalSolverDemoException if MultiDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
@see ExtremumTypes
@see BracketingAlgorithm
@see LocateAlgorithm
*/
public double [] powell(ExtremumTypes ext, double [] start,
  double [][] directions, BracketingAlgorithm bracketing,
  LocateAlgorithm locate, double epsilon, double initStep,
  double maxStep, int locals, double rst)
  throws TooManyMultiDimensionalIterationsException, InvalidMultiDimensionalFunctionException, MultiDimensionalException, MultiDimensionalSolverDemoException, RemoteException;

/////////////////////////////////////////////////////////////////////////////////

/**Seeks the coordinates of the local maximum or minimum of the objective function
passed in setFunction() using the method of steepest descent, with the line
searches carried out by the given bracketing and locating algorithms.
<br><br>The time required by the search will increase as accuracy is improved
by decreasing epsilon.
@param ext whether a maximum or a minimum is sought
@param start starting point for the search
@param bracketing the bracketing algorithm used by the line searches
@param locate the local extremum locating algorithm used by the line searches
@param epsilon the resolution of the search, i.e. how close to zero the objective
       function's variation is required to be between successive iterations
@param theta a tuning parameter of the search
@param initStep the initial step of the line search
@param iterations the maximum number of line searches
@param rst the restart parameter of the line search
@return the coordinates of the objective function extremum
@throws RemoteException if there are problems coordinating RMI calls
@throws TooManyMultiDimensionalIterationsException if the number of iterations
        exceeds the allowed limit
@throws InvalidMultiDimensionalFunctionException when the objective function
        has a problem while calculating the value of some point
@throws MultiDimensionalException if the search fails
@throws MultiDimensionalSolverDemoException if MultiDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public double [] derivSteepestDescent(ExtremumTypes ext, double [] start,
  BracketingAlgorithm bracketing, LocateAlgorithm locate,
  double epsilon, double theta, double initStep, int iterations, double rst)
  throws TooManyMultiDimensionalIterationsException, InvalidMultiDimensionalFunctionException, MultiDimensionalException, MultiDimensionalSolverDemoException, RemoteException;

/////////////////////////////////////////////////////////////////////////////////

/**Seeks the coordinates of the local maximum or minimum of the objective function
passed in setFunction() using the Fletcher-Powell variable metric method, with
the line searches carried out by the given bracketing and locating algorithms.
<br><br>The time required by the search will increase as accuracy is improved
by decreasing epsilon.
@param ext whether a maximum or a minimum is sought
@param start starting point for the search
@param bracketing the bracketing algorithm used by the line searches
@param locate the local extremum locating algorithm used by the line searches
@param epsilon the resolution of the search, i.e. how close to zero the objective
       function's variation is required to be between successive iterations
@param theta a tuning parameter of the search
@param initStep the initial step of the line search
@param maxLocals the maximum number of line searches
@param rst the restart parameter of the line search
@return the coordinates of the objective function extremum
@throws RemoteException if there are problems coordinating RMI calls
@throws TooManyMultiDimensionalIterationsException if the number of iterations
        exceeds the allowed limit
@throws InvalidMultiDimensionalFunctionException when the objective function
        has a problem while calculating the value of some point
@throws MultiDimensionalException if the search fails
@throws MultiDimensionalSolverDemoException if MultiDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public double [] derivFletcherPowell(ExtremumTypes ext, double [] start,
  BracketingAlgorithm bracketing, LocateAlgorithm locate,
  double epsilon, double theta, double initStep, int maxLocals, double rst)
  throws TooManyMultiDimensionalIterationsException, InvalidMultiDimensionalFunctionException, MultiDimensionalException, MultiDimensionalSolverDemoException, RemoteException;

/////////////////////////////////////////////////////////////////////////////////

/**Seeks the coordinates of the local maximum or minimum of the objective function
passed in setFunction() using the Broyden-Fletcher-Goldfarb-Shanno variable
metric method, with the line searches carried out by the given bracketing and
locating algorithms.
<br><br>The time required by the search will increase as accuracy is improved
by decreasing epsilon.
@param ext whether a maximum or a minimum is sought
@param start starting point for the search
@param bracketing the bracketing algorithm used by the line searches
@param locate the local extremum locating algorithm used by the line searches
@param epsilon the resolution of the search, i.e. how close to zero the objective
       function's variation is required to be between successive iterations
@param theta a tuning parameter of the search
@param initStep the initial step of the line search
@param maxLocals the maximum number of line searches
@param rst the restart parameter of the line search
@return the coordinates of the objective function extremum
@exception RemoteException if there are problems coordinating RMI calls
@exception TooManyMultiDimensionalIterationsException if the number of
        iterations exceeds the allowed limit
@exception MultiDimensionalException if the search fails
@exception InvalidMultiDimensionalFunctionException when the objective function
        has a problem while calculating the value of some point
@exception MultiDimensionalSolverDemoException if MultiDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public double [] derivBFGS(ExtremumTypes ext, double [] start,
  BracketingAlgorithm bracketing, LocateAlgorithm locate,
  double epsilon, double theta, double initStep, int maxLocals, double rst)
  throws TooManyMultiDimensionalIterationsException, MultiDimensionalException, InvalidMultiDimensionalFunctionException, MultiDimensionalSolverDemoException, RemoteException;

/////////////////////////////////////////////////////////////////////////////

/**Seeks the coordinates of the local maximum or minimum of the objective
function passed in setFunction() using the Polak-Ribiere method of conjugate
gradients, with the line searches carried out by the given bracketing and
locating algorithms.<br><br>The time required by the search will increase as
accuracy is improved by decreasing epsilon.
@param ext whether a maximum or a minimum is sought
@param start starting point for the search
@param bracketing the bracketing algorithm used by the line searches
@param locate the local extremum locating algorithm used by the line searches
@param epsilon the resolution of the search, i.e. how close to zero the objective
       function's variation is required to be between successive iterations
@param theta a tuning parameter of the search
@param initStep the initial step of the line search
@param maxLocals the maximum number of line searches
@param rst the restart parameter of the line search
@return the coordinates of the objective function extremum
@exception RemoteException if there are problems coordinating RMI calls
@exception TooManyMultiDimensionalIterationsException if the number of
        iterations exceeds the allowed limit
@exception InvalidMultiDimensionalFunctionException when the objective function
        has a problem while calculating the value of some point
@exception MultiDimensionalException if the search fails
@exception MultiDimensionalSolverDemoException if MultiDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public double [] derivPolakRiviere(ExtremumTypes ext, double [] start,
  BracketingAlgorithm bracketing, LocateAlgorithm locate,
  double epsilon, double theta, double initStep, int maxLocals, double rst)
  throws TooManyMultiDimensionalIterationsException, InvalidMultiDimensionalFunctionException, MultiDimensionalException, MultiDimensionalSolverDemoException, RemoteException;

/////////////////////////////////////////////////////////////////////////////////

/**Seeks the coordinates of the local maximum or minimum of the objective
function passed in setFunction() using the Fletcher-Reeves method of conjugate
gradients, with the line searches carried out by the given bracketing and
locating algorithms.<br><br>The time required by the search will increase as
accuracy is improved by decreasing epsilon.
@param ext whether a maximum or a minimum is sought
@param start starting point for the search
@param bracketing the bracketing algorithm used by the line searches
@param locate the local extremum locating algorithm used by the line searches
@param epsilon the resolution of the search, i.e. how close to zero the
       objective function's variation is required to be between successive
       iterations
@param theta a tuning parameter of the search
@param initStep the initial step of the line search
@param maxLocals the maximum number of line searches
@param rst the restart parameter of the line search
@return the coordinates of the objective function extremum
@exception RemoteException if there are problems coordinating RMI calls
@exception TooManyMultiDimensionalIterationsException if the number of
        iterations exceeds the allowed limit
@exception InvalidMultiDimensionalFunctionException when the objective function
        has a problem while calculating the value of some point
@exception MultiDimensionalException if the search fails
@exception MultiDimensionalSolverDemoException if MultiDimensionalSolverBean's demo
        version expires and the inner reference cannot perform the operation
*/
public double [] derivFletcherReeves(ExtremumTypes ext, double [] start,
  BracketingAlgorithm bracketing, LocateAlgorithm locate,
  double epsilon, double theta, double initStep, int maxLocals, double rst)
  throws TooManyMultiDimensionalIterationsException, InvalidMultiDimensionalFunctionException, MultiDimensionalException, MultiDimensionalSolverDemoException, RemoteException;

////////////////////////////////////////////////////////////////////////////////

/**Seeks a local maximum or minimum of the objective function passed in
setFunction() subject to linear constraints, using Rosen's method.
@param ext whether a maximum or a minimum is sought
@param start a point in the interior of the acceptable region
@param constraints stores the constraints
@param multipliers stores their multipliers and bounds
@param counters describes the constraints
@param weights stores the weights
@param epsilon the resolution of the search, i.e. how close to zero the objective
       function's variation is required to be between successive iterations
@return the coordinates of the extremum found
@throws RemoteException if there are problems coordinating RMI calls
@throws MultiDimensionalSolverDemoException if MultiDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
@throws MultiDimensionalException if the search fails
*/
public double [] linearConstraintRosen(ExtremumTypes ext, double [] start,
  double [][] constraints, double [] multipliers, int [] counters,
  double [] weights, double epsilon) throws MultiDimensionalException, MultiDimensionalSolverDemoException, RemoteException;

////////////////////////////////////////////////////////////////////////////////

/**Seeks the global minimum or maximum of the function set in setFunction()
using simulated annealing.
@param ext whether a maximum or a minimum is sought
@param starts the system state when the global extremum-seeking begins
@param temperatures the temperature setting of the annealing
@param f a tuning parameter of the annealing
@param initTemps the initial temperature
@param lengths the step lengths
@param stepCtrl step scaling during simulated annealing
@param typesOfStep the type of step taken
@return the point in the search domain where the extremum found is
@throws RemoteException if there are problems coordinating RMI calls
@throws MultiDimensionalException if the search fails
@throws MultiDimensionalSolverDemoException if MultiDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public double [] globalAnnealing(ExtremumTypes ext, double [] starts,
  int temperatures, double f, double initTemps, double lengths,
  double stepCtrl, int typesOfStep) throws MultiDimensionalException, MultiDimensionalSolverDemoException, RemoteException;

////////////////////////////////////////////////////////////////////////////////

/**Seeks the global minimum or maximum of the function set in setFunction()
using simulated annealing combined with a local extremum seeker built from the
given bracketing and locating algorithms.
@param ext whether a maximum or a minimum is sought
@param starts the system state when the global extremum-seeking begins
@param temperatures the temperature setting of the annealing
@param f a tuning parameter of the annealing
@param initTemps the initial temperature
@param bracketing the bracketing algorithm of the local extremum seeker
@param locate the locating algorithm of the local extremum seeker
@param lengths the step lengths
@param expected the expected step size
@param stepCtrl step scaling during simulated annealing
@param oLocals number of times that the local function extremum lookup is to be
       performed
@param rst the restart parameter of the local extremum lookup
@param rt the annealing algorithm to use
@return the point in the search domain where the extremum found is
@throws RemoteException if there are problems coordinating RMI calls
@throws InvalidMultiDimensionalFunctionException when the objective function
        has a problem while calculating the value of some point
@throws MultiDimensionalException if the search fails
@throws MultiDimensionalSolverDemoException if MultiDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public double [] globalAnnealing(ExtremumTypes ext, double [] starts, int temperatures,
  double f, double initTemps, BracketingAlgorithm bracketing,
  LocateAlgorithm locate, double lengths, double expected, double stepCtrl,
  int oLocals, double rst, AnnealingAlgorithmTypes rt)
  throws MultiDimensionalException, InvalidMultiDimensionalFunctionException, MultiDimensionalSolverDemoException, RemoteException;

////////////////////////////////////////////////////////////////////////////////

}
