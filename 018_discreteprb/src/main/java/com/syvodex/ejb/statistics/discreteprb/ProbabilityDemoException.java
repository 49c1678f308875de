package com.syvodex.ejb.statistics.discreteprb;

/**
 * This exception indicates that a failure has occurred which was not forseen.
 */
public class ProbabilityDemoException extends Exception {

	/** 
	 * This default constructor of the <code> ProbabilityDemoException </code> class 
	 * passes to the super class all the necessary functionality.
	 */
	public ProbabilityDemoException() {
		super();
	}

	/**
     * This constructor takes the message to be related to the cause which 
     * provoked an exception.
     * 
     * @param s the message defining the cause of an exception
     */
	public ProbabilityDemoException(String s) {
		super(s);
	}

	/**
     * This constructor takes the exception and creates a new such exception 
     * with the appropriate message.
     * 
     * @param e the exception that has occured
     */
	public ProbabilityDemoException(Exception e) {
		// Only the text of e is kept, not e as the cause, so its stack trace is lost; a null e
		// throws NullPointerException here.
		super(e.toString());
	}
}
