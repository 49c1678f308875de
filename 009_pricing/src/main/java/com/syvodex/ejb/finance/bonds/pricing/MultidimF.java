package com.syvodex.ejb.finance.bonds.pricing;

/** Interface to describe the behavior of an abstract multidimensional
* function.
* <p>
* This interface is used by the user to cope easily with multidimensional
* functions without knowing the physical representation of the functions
* he works with.
*/
interface MultidimF extends FieldElement {

    /** get the value of the function at a given vector of arguments values.
    * @param values values of the arguments
    * @return the function value
    * @exception NotDefinedException thrown if the function is not
    * defined at the given point.
    */
    public double getValueAt(double values[]) throws NotDefinedException;

    /** get the number of variables for this function.
    * @return number of variables
    */
    public int getNVariables();

    /** get a multidimesional function which is the composition of
    * this instance by a given function.
    * @param f vectorial function to compose with
    * @return composition of this instance by a given function
    * @exception EvaluationException thrown if array size mismatch
    */
    public MultidimF comp(MultidimF[] f) throws EvaluationException;

    /** get a multidimensional function which is the composition of
    * this instance by the given functions.
    * @param f functions to compose with
    * @return composition of this instance by the given functions
    */
    public MultidimF compMulti(MultidimF[] f) throws EvaluationException;

    /** get a multidimesional function which is the extension of
    * this instance to handle some variables as parameters.
    * For a k variables function , handling the variables indexed
    * j<sub>l</sub> for l = 1 to h <= k as parameters means that
    * the result of this method will be a new function such that at e
    * ach point ("j<sub>1</sub>" , ... , "j<sub>h</sub>"), it
    * will be a different function of the
    * (k-h) remaining variable only.
    * @param variables indices of the variables to extend
    * @return extension of this instance to handle the given
    * variables as parameters
    * @exception EvaluationException thrown if array is invalid
    * (null or contains duplicated entries)
    */
    public MultidimF extension(int n, int[] variables) throws EvaluationException;

    /** Test if a function is a one-dimensional one.
    * @return true if the function depends on only one value
    */
    public boolean isFunction();

    /** get a one-dimensional function which is either the instance,
    * it it is a one-dimensional one, or the conversion of the
    * multidimensional instance to a one-dimensional one if it is
    * not. The conversion is done keeping all variables but "0"
    * to their current values.
    * @return one-dimensional function equivalent to the instance
    * @see #getNVariables
    */
    public Function toFunction() throws EvaluationException;

    /** Test if a function is a two-dimensional one.
    * @return true if the function depends on only two values
    */
    public boolean isSurface();

    /** get a two-dimensional function which is either the instance,
    * it it is a two-dimensional one, or the conversion of the
    * multidimensional instance to a two-dimensional one if it is
    * not. The conversion is done keeping all variables but "0"
    * and "1" to their current values.
    * @return two-dimensional function equivalent to the instance
    * @see #getNVariables
    */
    public Surface toSurface();

}
