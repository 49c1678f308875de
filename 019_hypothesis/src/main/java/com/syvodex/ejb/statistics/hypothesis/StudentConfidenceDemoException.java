package com.syvodex.ejb.statistics.hypothesis;

/**
 * Checked exception thrown by payUp once its 250 invocations are used. Wrapping another exception
 * keeps only that exception's toString() text.
 */
public class StudentConfidenceDemoException extends Exception {
	/**
	 * Constructs a new <CODE>StudentConfidenceDemoException</CODE> with null as its detail message.
	 */
    public StudentConfidenceDemoException() { super(); }
    /**
     * Constructs a new <CODE>StudentConfidenceDemoException</CODE> with the specified detail message.
     */
    public StudentConfidenceDemoException(String s) { super(s); }
    /**
     *  Constructs a new <CODE>StudentConfidenceDemoException</CODE> with the non-String type detail message. 
     *  The detail message is created by calling the <CODE>toString()</CODE> method of the non-String parameter.**/
    public StudentConfidenceDemoException(Exception re){ super(re.toString()); }
}
