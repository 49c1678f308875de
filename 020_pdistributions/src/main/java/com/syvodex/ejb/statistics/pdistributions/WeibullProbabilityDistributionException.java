/*
 * Checked exception for parameter or argument values the Weibull methods reject.
 */
package com.syvodex.ejb.statistics.pdistributions;

public class WeibullProbabilityDistributionException extends Exception {

	
	public WeibullProbabilityDistributionException(String message){
		super( message );
	}
	
}
