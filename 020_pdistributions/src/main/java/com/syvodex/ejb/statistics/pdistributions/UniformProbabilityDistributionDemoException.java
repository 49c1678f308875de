/*
 * Checked exception the uniform bean throws once its call credits are used up; the Exception
 * constructor keeps only e's text.
 */
package com.syvodex.ejb.statistics.pdistributions;

public class UniformProbabilityDistributionDemoException extends Exception {

	
	public UniformProbabilityDistributionDemoException(){}
	public UniformProbabilityDistributionDemoException(String Message){
		super( Message );
	}
	public UniformProbabilityDistributionDemoException(Exception e){
		super( e.toString() );
	}

	
}
