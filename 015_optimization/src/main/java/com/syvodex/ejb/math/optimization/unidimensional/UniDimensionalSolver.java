package com.syvodex.ejb.math.optimization.unidimensional;

import com.syvodex.ejb.math.optimization.ExtremumTypes;
import com.syvodex.ejb.math.optimization.FunctionDelivery;
import com.syvodex.ejb.math.optimization.FunctionDeliveryException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**This is the remote interface for UniDimensionalSolverBean.  It allows the
client to perform operations on the server-side bean that implements this
interface.<br><br>
UniDimensionalSolverBean is an Enterprise Java Bean that locates or seeks
unidimensional extrema (minima or maxima) of functions given as
UniDimensionalFunction Java interface implementations.
*/
public interface UniDimensionalSolver extends EJBObject {

////////////////////////////////////////////////////////////////////////////////

/**Sets the objective function (or objective-function-containing object) in
UniDimensionalSolverBean to be equal to the method's input parameter,
function.
@param function the objective function object for UniDimensionalSolverBean to
       use from here on until it is changed again
@throws RemoteException if there are problems coordinating RMI calls
@throws FunctionDeliveryException if a problem is encountered when retrieving
        the objective function from function
@throws UniDimensionalSolverDemoException if UniDimensionalSolverBean's demo 
        version expires and the inner reference cannot be set
*/
public void setFunction(FunctionDelivery function)
  throws FunctionDeliveryException, UniDimensionalSolverDemoException, RemoteException;

////////////////////////////////////////////////////////////////////////////////

/**Seeks a local extremum of the objective function set through setFunction(),
searching in one direction from start, and returns the extreme value found.
@param start starting point of the search
@param bracketing the bracketing algorithm used by the search
@param locate the local extremum locating algorithm used by the search
@param initialStep the initial bracketing step
@param goldenTolerance the tolerance of the search
@param theta a tuning parameter of the search
@param iters the maximum number of iterations
@return the extreme value found
@throws RemoteException if there are problems coordinating RMI calls
@throws TooManyUniDimensionalIterationsException if the number of iterations
        exceeds the allowed limit
@throws InvalidUniDimensionalFunctionException if the objective function is
        invalid at some point of the search
@throws UniDimensionalException if the search fails
@throws UniDimensionalSolverDemoException if UniDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public double seekExtremeValueUnidir(double start,
  BracketingAlgorithm bracketing, LocateAlgorithm locate,
  double initialStep, double goldenTolerance, double theta,
  int iters)
  throws TooManyUniDimensionalIterationsException, InvalidUniDimensionalFunctionException, UniDimensionalException, UniDimensionalSolverDemoException, RemoteException;

////////////////////////////////////////////////////////////////////////////////

/**Seeks a local extremum of the objective function set through setFunction(),
searching in one direction from start, and returns the extremum found.
@param start starting point of the search
@param bracketing the bracketing algorithm used by the search
@param locate the local extremum locating algorithm used by the search
@param initialStep the initial bracketing step
@param goldenTolerance the tolerance of the search
@param theta a tuning parameter of the search
@param iters the maximum number of iterations
@return the extremum found
@throws RemoteException if there are problems coordinating RMI calls
@throws TooManyUniDimensionalIterationsException if the number of iterations
        exceeds the allowed limit
@throws InvalidUniDimensionalFunctionException if the objective function is
        invalid at some point of the search
@throws UniDimensionalException if the search fails
@throws UniDimensionalSolverDemoException if UniDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public Extremum seekExtremeUnidir(double start,
  BracketingAlgorithm bracketing, LocateAlgorithm locate,
  double initialStep, double goldenTolerance, double theta,
  int iters)
  throws TooManyUniDimensionalIterationsException, InvalidUniDimensionalFunctionException, UniDimensionalException, UniDimensionalSolverDemoException, RemoteException;

/////////////////////////////////////////////////////////////////////////////////

/**Seeks a local extremum of the objective function set through setFunction(),
searching in both directions from start.
@param start starting point of the search
@param bracketing the bracketing algorithm used by the search
@param locate the local extremum locating algorithm used by the search
@param initialStep the initial bracketing step
@param goldenTolerance the tolerance of the search
@param theta a tuning parameter of the search
@param iters the maximum number of iterations
@return the coordinate of the extremum found
@throws RemoteException if there are problems coordinating RMI calls
@throws TooManyUniDimensionalIterationsException if the number of iterations
        exceeds the allowed limit
@throws InvalidUniDimensionalFunctionException if the objective function is
        invalid at some point of the search
@throws UniDimensionalException if the search fails
@throws UniDimensionalSolverDemoException if UniDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public double seekExtremeBidir(double start,
  BracketingAlgorithm bracketing, LocateAlgorithm locate,
  double initialStep, double goldenTolerance, double theta,
  int iters)
  throws TooManyUniDimensionalIterationsException, InvalidUniDimensionalFunctionException, UniDimensionalException, UniDimensionalSolverDemoException, RemoteException;

////////////////////////////////////////////////////////////////////////////////

/**Seeks the next extremum of the given type of the objective function set
through setFunction(), starting from start.
@param ext whether a maximum or a minimum is sought
@param start starting point of the search
@param tolerance the tolerance of the search
@param iters the maximum number of iterations
@return the coordinate of the extremum found
@throws RemoteException if there are problems coordinating RMI calls
@throws TooManyUniDimensionalIterationsException if the number of iterations
        exceeds the allowed limit
@throws InvalidUniDimensionalFunctionException if the objective function is
        invalid at some point of the search
@throws UniDimensionalException if the search fails
@throws UniDimensionalSolverDemoException if UniDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public double seekNextExtreme(ExtremumTypes ext, double start,
  double tolerance, int iters)
  throws TooManyUniDimensionalIterationsException, InvalidUniDimensionalFunctionException, UniDimensionalException, UniDimensionalSolverDemoException, RemoteException;

////////////////////////////////////////////////////////////////////////////////

/**Seeks the next extremum of the given type of the objective function set
through setFunction(), starting from start, with the given bracketing and
locating algorithms.
@param ext whether a maximum or a minimum is sought
@param start starting point of the search
@param tolerance the tolerance of the search
@param bracketings the bracketing algorithms used by the search
@param locates the local extremum locating algorithms used by the search
@param iters the maximum number of iterations
@return the coordinate of the extremum found
@throws RemoteException if there are problems coordinating RMI calls
@throws TooManyUniDimensionalIterationsException if the number of iterations
        exceeds the allowed limit
@throws InvalidUniDimensionalFunctionException if the objective function is
        invalid at some point of the search
@throws UniDimensionalException if the search fails
@throws UniDimensionalSolverDemoException if UniDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public double seekNextExtreme(ExtremumTypes ext, double start,
  double tolerance, BracketingAlgorithm [] bracketings,
  LocateAlgorithm [] locates, int iters)
  throws TooManyUniDimensionalIterationsException, InvalidUniDimensionalFunctionException, UniDimensionalException, UniDimensionalSolverDemoException, RemoteException;

////////////////////////////////////////////////////////////////////////////////

/**Seeks the next extremum of the given type of the objective function set
through setFunction(), starting from start, using derivatives.
@param ext whether a maximum or a minimum is sought
@param start starting point of the search
@param tol the tolerance of the search
@param maxI the maximum number of iterations
@return the coordinate of the extremum found
@throws RemoteException if there are problems coordinating RMI calls
@throws TooManyUniDimensionalIterationsException if the number of iterations
        exceeds the allowed limit
@throws InvalidUniDimensionalFunctionException if the objective function is
        invalid at some point of the search
@throws UniDimensionalException if the search fails
@throws UniDimensionalSolverDemoException if UniDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public double seekNextExtremeDeriv(ExtremumTypes ext, double start, double tol,
  int maxI) throws TooManyUniDimensionalIterationsException, InvalidUniDimensionalFunctionException, UniDimensionalException, UniDimensionalSolverDemoException, RemoteException;

////////////////////////////////////////////////////////////////////////////////

/**Seeks the next extremum of the given type of the objective function set
through setFunction(), starting from start, using derivatives and the given
bracketing and locating algorithms.
@param ext whether a maximum or a minimum is sought
@param start starting point of the search
@param tol the tolerance of the search
@param bracketings the bracketing algorithms used by the search
@param locates the local extremum locating algorithms used by the search
@param maxI the maximum number of iterations
@return the coordinate of the extremum found
@throws RemoteException if there are problems coordinating RMI calls
@throws TooManyUniDimensionalIterationsException if the number of iterations
        exceeds the allowed limit
@throws InvalidUniDimensionalFunctionException if the objective function is
        invalid at some point of the search
@throws UniDimensionalException if the search fails
@throws UniDimensionalSolverDemoException if UniDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public double seekNextExtremeDeriv(ExtremumTypes ext, double start, double tol,
  BracketingAlgorithm [] bracketings, LocateAlgorithm [] locates,
  int maxI) throws TooManyUniDimensionalIterationsException, InvalidUniDimensionalFunctionException, UniDimensionalException, UniDimensionalSolverDemoException, RemoteException;

/////////////////////////////////////////////////////////////////////////////////

/**Seeks the global extremum of the given type of the objective function set
through setFunction() on the interval from lower to upper, using derivatives.
@param ext whether a maximum or a minimum is sought
@param lower the lowest point of the search interval
@param upper the highest point of the search interval
@param subdivisions how many subintervals the search interval is divided into
@param tolerance the tolerance of the search
@param iters the maximum number of iterations
@return the coordinate of the extremum found
@throws RemoteException if there are problems coordinating RMI calls
@throws InvalidUniDimensionalFunctionException if the objective function is
        invalid at some point of the search
@throws TooManyUniDimensionalIterationsException if the number of iterations
        exceeds the allowed limit
@throws UniDimensionalException if the search fails
@throws UniDimensionalSolverDemoException if UniDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public double globalExtremeDeriv(ExtremumTypes ext, double lower, double upper,
  int subdivisions, double tolerance, int iters)
  throws InvalidUniDimensionalFunctionException, TooManyUniDimensionalIterationsException, UniDimensionalException, UniDimensionalSolverDemoException, RemoteException;

/////////////////////////////////////////////////////////////////////////////////

/**Seeks the global extremum of the given type of the objective function set
through setFunction() on the interval from lower to upper, using derivatives
and the given bracketing and locating algorithms.
@param ext whether a maximum or a minimum is sought
@param lower the lowest point of the search interval
@param upper the highest point of the search interval
@param subdivisions how many subintervals the search interval is divided into
@param tolerance the tolerance of the search
@param bracketings the bracketing algorithms used by the search
@param locates the local extremum locating algorithms used by the search
@param iters the maximum number of iterations
@return the coordinate of the extremum found
@throws RemoteException if there are problems coordinating RMI calls
@throws InvalidUniDimensionalFunctionException if the objective function is
        invalid at some point of the search
@throws TooManyUniDimensionalIterationsException if the number of iterations
        exceeds the allowed limit
@throws UniDimensionalException if the search fails
@throws UniDimensionalSolverDemoException if UniDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public double globalExtremeDeriv(ExtremumTypes ext, double lower, double upper,
  int subdivisions, double tolerance, BracketingAlgorithm [] bracketings,
  LocateAlgorithm [] locates, int iters)
  throws InvalidUniDimensionalFunctionException, TooManyUniDimensionalIterationsException, UniDimensionalException, UniDimensionalSolverDemoException, RemoteException;

/////////////////////////////////////////////////////////////////////////////////

/**Seeks the global extremum of the given type of the objective function set
through setFunction() on the interval from lower to upper.
@param ext whether a maximum or a minimum is sought
@param lower the lowest point of the search interval
@param upper the highest point of the search interval
@param subdivisions how many subintervals the search interval is divided into
@param tolerance the tolerance of the search
@param iters the maximum number of iterations
@return the coordinate of the extremum found
@throws RemoteException if there are problems coordinating RMI calls
@throws InvalidUniDimensionalFunctionException if the objective function is
        invalid at some point of the search
@throws TooManyUniDimensionalIterationsException if the number of iterations
        exceeds the allowed limit
@throws UniDimensionalException if the search fails
@throws UniDimensionalSolverDemoException if UniDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public double globalExtreme(ExtremumTypes ext, double lower, double upper,
  int subdivisions, double tolerance, int iters)
  throws InvalidUniDimensionalFunctionException, TooManyUniDimensionalIterationsException, UniDimensionalException, UniDimensionalSolverDemoException, RemoteException;

/////////////////////////////////////////////////////////////////////////////////

/**Seeks the global extremum of the given type of the objective function set
through setFunction() on the interval from lower to upper, with the given
bracketing and locating algorithms.
@param ext whether a maximum or a minimum is sought
@param lower the lowest point of the search interval
@param upper the highest point of the search interval
@param subdivisions how many subintervals the search interval is divided into
@param tolerance the tolerance of the search
@param bracketings the bracketing algorithms used by the search
@param locates the local extremum locating algorithms used by the search
@param iters the maximum number of iterations
@return the coordinate of the extremum found
@throws RemoteException if there are problems coordinating RMI calls
@throws InvalidUniDimensionalFunctionException if the objective function is
        invalid at some point of the search
@throws TooManyUniDimensionalIterationsException if the number of iterations
        exceeds the allowed limit
@throws UniDimensionalException if the search fails
@throws UniDimensionalSolverDemoException if UniDimensionalSolverBean's demo 
        version expires and the inner reference cannot perform the operation
*/
public double globalExtreme(ExtremumTypes ext, double lower, double upper,
  int subdivisions, double tolerance, BracketingAlgorithm [] bracketings,
  LocateAlgorithm [] locates, int iters)
  throws InvalidUniDimensionalFunctionException, TooManyUniDimensionalIterationsException, UniDimensionalException, UniDimensionalSolverDemoException, RemoteException;

////////////////////////////////////////////////////////////////////////////////

}
