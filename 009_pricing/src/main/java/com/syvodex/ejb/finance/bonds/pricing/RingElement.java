package com.syvodex.ejb.finance.bonds.pricing;

/** Interface to describe the behavior of a ring element.
* <p>
* An element is a ring element if its underlying set has several
* additional structures, namely a multiplication and an addition
* which provide to the set the structure of a commutative group,
* have an additive neutral element (zero) and which are distributive
* with respect to each other.
*/
interface RingElement {

  /** additive inverse operation.
  * @return the additive inverse of the instance (-this)
  * @exception EvaluationException thrown if this instance has no additive
  * inverse
  */
  public RingElement add_inv() throws EvaluationException;

  /** addition operation.
  * @param g element to add
  * @return this + g
  * @exception EvaluationException thrown if element is not compatible
  * with the other addition members
  */
  public RingElement add(RingElement g) throws EvaluationException;

  /** multiplication operation.
  * @param g element to multiply by
  * @return this * g
  * @exception EvaluationException thrown if element is not compatible
  * with the other multiplication members
  */
  public RingElement mul(RingElement g) throws EvaluationException;

  /** subtraction operation.
  * @param g element to subtract
  * @return this - g
  * @exception EvaluationException thrown if element is not compatible
  * with the other addition members
  */
  public RingElement sub(RingElement g) throws EvaluationException;

  /** get zero of the set.
  * @return zero of the set
  * @exception EvaluationException thrown if generation fails
  */
  public RingElement zero() throws EvaluationException;

  /** get one of the set.
  * @return one of the set
  * @exception EvaluationException thrown if generation fails
  */
  public RingElement one() throws EvaluationException;

}
