package com.syvodex.ejb.statistics.hypothesis;

/**
 * Checked exception thrown by payUp once the shared allowance is spent. The Exception constructor
 * keeps only the other exception's toString() text, not the exception itself.
 */
public class NormalHypothesisDemoException extends Exception {
	/**
	 * Constructs a new <CODE>NormalHypothesisDemoException</CODE> with null as its detail message.
	 */
    public NormalHypothesisDemoException() { super(); }
    /**
     * Constructs a new <CODE>NormalHypothesisDemoException</CODE> with the specified detail message.
     */
    public NormalHypothesisDemoException(String s) { super(s); }
    /**
     *  Constructs a new <CODE>NormalHypothesisDemoException</CODE> with the non-String type detail message. 
     *  The detail message is created by calling the <CODE>toString()</CODE> method of the non-String parameter.**/
    public NormalHypothesisDemoException(Exception re){ super(re.toString()); }
}
