package com.syvodex.ejb.finance.bonds.pricing;

/** Interface to describe the behavior of a field element.
* <p>
* An element is a field element if its underlying set has several
* additional structures, namely a multiplication and an addition
* which provide to the set the structure of a commutative group,
* have an additive neutral element (zero), have multiplicative
* inverses for all elements except zero, and which are distributive
* with respect to each other.
*/
interface FieldElement extends RingElement {

  /** Multiplicative inverse operation.
  * @return the multiplicative inverse of the instance.
  * @exception EvaluationException thrown if this instance has no multiplicative
  * inverse (they are all equal or are ideal elements)
  */
  public FieldElement mul_inv() throws EvaluationException;

  /** Euclidian division operation.
  * @param g divider
  * @return this / g
  * @exception EvaluationException thrown if there are no euclidian
  * division (g is zero or g is an ideal element)
  */
  public FieldElement div(FieldElement g) throws EvaluationException;

  /** Test if this field element is a subfield of some superfield
  * the field it belongs to. Subfield elements do not generally
  * bring representation ambiguities in operation or in theorem
  * applications.
  * @return true if this element is a subfield.
  */
  public boolean isSubfield();
}
