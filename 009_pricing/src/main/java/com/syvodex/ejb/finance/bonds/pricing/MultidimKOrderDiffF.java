package com.syvodex.ejb.finance.bonds.pricing;

/** Interface to describe the behavior of a k-order
* differentiable function.
*/
interface MultidimKOrderDiffF extends MultidimF {

  /** Compute the k-order derivative.
  * @param k derivative order
  * @param index indices of the variables to differentiate as
  * @param p vector of parameters (in equivalent number to the
  * number of variables - 1)
  * @return k-order derivative
  * @exception NotDefinedException thrown if derivative is not
  * defined at specified point
  */
  public double getKOrderDerivative(int k, int[] index,
                                    double p[]) throws NotDefinedException;

  /** Compute the k-order derivative function.
  * @param k derivative order
  * @param index indices of the variables to differentiate as
  * @return differentiate instance of "this"
  * @see #getKOrderDerivative
  */
  public MultidimF differentiate(int k, int[] index) throws EvaluationException;

}
