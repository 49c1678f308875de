package com.syvodex.ejb.statistics.pdistributions;

/** <p>The <em>ParetoProbabilityDistributionDemoException</em> class derives
 *  from <em>Exception</em> and is thrown whenever an error produced by 
 *  demo limitations occurs. This means that the maximum number of method 
 *  invocations has been reached.</p>
 */

public class ParetoProbabilityDistributionDemoException extends Exception
{
    /**
     * Constructs an <em>ParetoProbabilityDistributionDemoException</em>
     * without a detail message.
     */
    public ParetoProbabilityDistributionDemoException() {}

    /**
     * Constructs a <em>ParetoProbabilityDistributionDemoException</em>
     * with the specified detail message.
     *
     * @param s the detail message
     */
    public ParetoProbabilityDistributionDemoException(String s)
    {
        // The message is shown to the client when the credit budget is used up.
        super(s);
    }

    /**
     * Constructs a <em>ParetoProbabilityDistributionDemoException</em>
     * with the specified detail exception.
     *
     * @param e the detail exception
     */
    public ParetoProbabilityDistributionDemoException(Exception e)
    {
        // Only e.toString() is kept as the message; e is not attached as the cause, so its stack
        // trace is lost.
        super(e.toString());
    }
}
