package com.syvodex.ejb.statistics.hypothesis;

/**
 * Checked exception for rejected arguments and for wrapped tInverse failures. Wrapping keeps only
 * the toString() text, so getCause() stays null.
 */
public class StudentConfidenceException extends Exception {
	/**
     * Constructs a new <CODE>StudentConfidenceException</CODE> with null as its detail message.
     */
    public StudentConfidenceException() { super(); }
    /**
     * Constructs a new <CODE>StudentConfidenceException</CODE> with the specified detail message.
     */
    public StudentConfidenceException(String s) { super(s); }
    /**
     *  Constructs a new <CODE>StudentConfidenceException</CODE> with the non-String type detail message. 
     *  The detail message is created by calling the <CODE>toString()</CODE> method of the non-String parameter.**/
    public StudentConfidenceException(Exception re){ super(re.toString()); }
}
