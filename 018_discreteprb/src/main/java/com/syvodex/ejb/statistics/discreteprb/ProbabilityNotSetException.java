/*
 * Checked exception for probability queries made before any probability has been defined.
 */
package com.syvodex.ejb.statistics.discreteprb;

public class ProbabilityNotSetException extends Exception {

	/**
	 * The fixed message names the setProbability call that defines one.
	 */
	public ProbabilityNotSetException() {
		super(
				"No probability has been defined. Invoke setProbability (int[], double[]) to define a probability.");
	}

}
