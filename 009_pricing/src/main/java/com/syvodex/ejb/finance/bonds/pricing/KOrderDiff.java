package com.syvodex.ejb.finance.bonds.pricing;

/** Interface to describe the behavior of a k-order
* differentiable function.
*/
public interface KOrderDiff extends Function, MultidimKOrderDiffF {

  /** Compute the k-order derivative.
  * @param k derivative order
  * @param x point at which the derivative is computed
  * @return k-order derivative value at specified point
  * @exception NotDefinedException thrown if derivative is not
  * defined at specified point
  */
  public double getKOrderDerivative(int k, double x) throws NotDefinedException;

  /** Compute the k-order derivative function.
  * @param k derivative order
  * @return differentiate instance of "this"
  * @see #getKOrderDerivative
  */
  public Function differentiate(int k) throws EvaluationException;

}
