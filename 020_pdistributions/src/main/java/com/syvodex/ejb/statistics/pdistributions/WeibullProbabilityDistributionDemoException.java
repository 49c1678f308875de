/*
 * Checked exception the Weibull bean throws once its call credits run out; the Exception
 * constructor keeps only e's text.
 */
package com.syvodex.ejb.statistics.pdistributions;

public class WeibullProbabilityDistributionDemoException extends Exception {

	
	public WeibullProbabilityDistributionDemoException(){}
	public WeibullProbabilityDistributionDemoException(String Message){
		super( Message );
	}
	public WeibullProbabilityDistributionDemoException(Exception e){
		super( e.toString() );
	}

	
}
