package com.syvodex.ejb.statistics.correlation;

/**
 *  This exception is thrown once the demo version has used up its
 *  allowed invocations of the CorrelationStateful methods.
 *  
 *  It's only used in the demo/evaluation version.<br/>
 *
 */
public class CorrelationStatefulDemoException extends Exception 
{

	public CorrelationStatefulDemoException()
	{
		super();
	}

	public CorrelationStatefulDemoException(String msg)
	{	
		super(msg);
	}

	public CorrelationStatefulDemoException(Exception e)
	{	
		// Only the text of e is kept; it is not attached as the cause.
		super(e.toString());
	}


}
