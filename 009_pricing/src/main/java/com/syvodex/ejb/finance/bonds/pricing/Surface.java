package com.syvodex.ejb.finance.bonds.pricing;

/** Interface to describe the behavior of a function of two variables.
*/
public interface Surface extends MultidimF{

  /** Get the value of the function at a given point.
  * This method is a convenience one, it simply let the function be used
  * without knowing it is a multidimensional function.
  * @param var0  "0" value
  * @param var1  "1" value
  * @return the function value
  * @exception NotDefinedException thrown if the function is not
  * defined at the given point.
  */
  public double getValueAt(double var0, double var1) throws NotDefinedException;

}
