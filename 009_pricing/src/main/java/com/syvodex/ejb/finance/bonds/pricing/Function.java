package com.syvodex.ejb.finance.bonds.pricing;

/** Interface to describe the behavior of a function of one variable.
*/
public interface Function extends MultidimF {

  /** Get the value of the function at a given point.
  * This method is a convenience one, it simply let the function be used
  * without knowing it is a multidimensional function.
  * @param var "0" value
  * @return the function value
  * @exception NotDefinedException thrown if the function is not
  * defined at the given point.
  */
  public double getValueAt(double var) throws NotDefinedException;

  /** Get the integral of the function (with respect to "0") as
  * a function of two variables. The new function has now a second
  * variable ("1") and represent the integration interval. The function
  * get the scalar one has been integrate from, the other value when integration ends.
  * The integration can be done several times : for example invoking
  * the method two times on a function will produce a 3 variables
  * function ("2" for integration order 2, "1" for the second
  * initial bound of integration and "0" for the first one).
  * @param N the number of pieces in which the interval is split
  * @return an integral instance of "this"
  * @exception EvaluationException thrown if array size mismatch
  * @see #integrateFrom
  */
  public Surface integrate(int N) throws EvaluationException;

  /** Get the integral of the function (with respect to "0") as
  * a new function of one variable. The new function represent the
  * integration interval end. The function get the scalar one has been
  * integrate from, the other value when integration ends.
  * The integration can be done several times : for example invoking
  * the method two times on a function will produce a 3 variables
  * function ("2" for integration order 2, "1" for the second
  * initial bound of integration and "0" for the first one).
  * @param a the start of the integration interval
  * @param N the number of pieces in which the interval is split
  * @return an integral instance of "this"
  * @exception EvaluationException thrown if array size mismatch
  * @see #integrate
  */
  public Function integrateFrom(double a, int N) throws EvaluationException;

}
