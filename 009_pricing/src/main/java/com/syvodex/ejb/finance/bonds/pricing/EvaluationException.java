package com.syvodex.ejb.finance.bonds.pricing;

/**
* Exception raised if some computation arise while evaluating a function.
*/
public class EvaluationException extends RuntimeException {

  /**
  * Standard contructor, for subclasses.
  */
  EvaluationException() {
    // Unchecked, so callers need not catch it. All constructors are package-private, so only this
    // package can create it.
    super();
  }

  /**
  * Construct from a message.
  * @param s message
  */
  EvaluationException(String s) {
    super(s);
  }

  /**
  * Construct from a Throwable.
  * @param cause the exception causing this error
  */
  EvaluationException(Throwable cause) {
    super(cause);
  }

  /**
  * Construct from a message and a Throwable.
  * @param s the error message
  * @param cause the exception causing this error
  */
  EvaluationException(String s, Throwable cause) {
    super(s, cause);
  }
}
