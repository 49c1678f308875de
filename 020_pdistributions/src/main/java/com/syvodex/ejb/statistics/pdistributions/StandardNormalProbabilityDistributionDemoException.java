package com.syvodex.ejb.statistics.pdistributions;

/**
 * Thrown by payUp once the shared call credits reach zero.
 */
public class StandardNormalProbabilityDistributionDemoException extends java.lang.Exception {

/**
 * Constructs an exception with no detail message.
 */
public StandardNormalProbabilityDistributionDemoException() 
{
	super();
}
/**
 * Constructs an exception with the specified detail message.
 * A detail message is a String that describes the error.
 * @param msg the detail message.
 */
public StandardNormalProbabilityDistributionDemoException(final java.lang.String msg) 
{
  super(msg);
}
/**
 * Constructs an exception whose detail message is the description of the given exception.
 * @param Ex the exception to be described.
 */
public StandardNormalProbabilityDistributionDemoException(final java.lang.Exception Ex) 
{
	// Only the toString text of Ex is kept. The exception is not stored as a cause.
	super(Ex.toString());
}
}
