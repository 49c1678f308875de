package com.syvodex.ejb.statistics.discreteprb;

/**
 * The <code> IncompatibleEventException </code> represents the exception that
 * is thrown when an event is not correctly defined.
 */
public class IncompatibleEventException extends Exception {

	/**
	 * The constructor of the <code> IncompatibleEventException </code> class
	 * passes the exception message.
	 */
	public IncompatibleEventException() {
		// Every instance carries this fixed message, so it never names which event was malformed.
		super("The event is not correctly defined");
	}

}
