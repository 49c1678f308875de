/*
 * Checked exception the approximation bean throws once its shared call credits are used up.
 */
package com.syvodex.ejb.statistics.pdistributions;

public class NormalApproximationOfTheBinomialDistributionDemoException extends Exception {

	public NormalApproximationOfTheBinomialDistributionDemoException() {
		super();
	}

	public NormalApproximationOfTheBinomialDistributionDemoException(String description) {
		super(description);
	}

	/**
	 * Keeps only the given exception's toString text as its message, not the exception itself as a
	 * cause.
	 */
	public NormalApproximationOfTheBinomialDistributionDemoException(Exception exception) {
		super(exception.toString());
	}

}
