package com.syvodex.ejb.statistics.hypothesis;

/**
 * Checked exception for rejected arguments. Wrapping another exception copies only its toString()
 * text, so getCause() stays null.
 */
public class NormalHypothesisException extends Exception {
	/**
	 * Constructs a new <CODE>NormalHypothesisException</CODE> with null as its detail message.
	 */
    public NormalHypothesisException() { super(); }
    /**
     * Constructs a new <CODE>NormalHypothesisException</CODE> with the specified detail message.
     */
    public NormalHypothesisException(String s) { super(s); }
    /**
     *  Constructs a new <CODE>NormalHypothesisException</CODE> with the non-String type detail message. 
     *  The detail message is created by calling the <CODE>toString()</CODE> method of the non-String parameter.**/
    public NormalHypothesisException(Exception re){ super(re.toString()); }
}
