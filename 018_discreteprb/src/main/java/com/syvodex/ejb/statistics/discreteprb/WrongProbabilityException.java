package com.syvodex.ejb.statistics.discreteprb;

/**
 * The <code> WrongProbabilityException </code> represents the exception that
 * has been thrown when the probability supplied in the relevant
 * argument was outside of the closed interval [0,1].
 *  
 */
public class WrongProbabilityException extends Exception {

	/**
	 * The message defines the cause of the exception as being a measure of 
	 * probability not within the closed interval [0,1]
	 */
	public WrongProbabilityException() {
		// The message is fixed and never says which value fell outside [0,1].
		super("Measure of probability not within [0,1].");
	}

}
