package com.syvodex.ejb.finance.bonds.pricing;

/**
* Exception raised if some computation are not defined.
* For example evaluation of a resultant as a function at a point which is
* not a root of the first polynom and for which resultant value is not
* constant is an undefined operation.
*/
public class NotDefinedException extends EvaluationException {

  /**
  * Standard contructor, for subclasses.
  */
  NotDefinedException() {
    // This is a subclass of EvaluationException, so in one try its catch must come before any
    // catch of EvaluationException, or the code will not compile.
    super();
  }

  /**
  * Construct from a message.
  * @param s message
  */
  NotDefinedException(String s) {
    super(s);
  }

  /**
  * Construct from a Throwable.
  * @param cause the exception causing this error
  */
  NotDefinedException(Throwable cause) {
    super(cause);
  }

  /**
  * Construct from a message and a Throwable.
  * @param s the error message
  * @param cause the exception causing this error
  */
  NotDefinedException(String s, Throwable cause) {
    super(s, cause);
  }

}
