/*
 * Checked exception that CorrelationBean throws once its demo calls run out.
 */
package com.syvodex.ejb.statistics.correlation;

public class CorrelationDemoException
	extends Exception
{
	public CorrelationDemoException()
	{
	// this is the constructor
	}

	public CorrelationDemoException(String arg)
	{
		super(arg);
	}

	public CorrelationDemoException(Exception asIs)
	{
		// Keeps only the text of asIs as the message, not asIs as a cause.
		super(asIs.toString());
	}
} // CorrelationDemoException
