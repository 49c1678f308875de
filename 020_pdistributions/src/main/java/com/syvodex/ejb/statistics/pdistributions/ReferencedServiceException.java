package com.syvodex.ejb.statistics.pdistributions;

/**
 * Checked exception for a referenced component that cannot be reached. Any nested failure is kept
 * only as text in the message.
 */
public class ReferencedServiceException extends java.lang.Exception {

/**
 * Constructs an exception with the specified detail message.
 * 
 * A detail message is a String that describes the error.
 * @param msg the detail message.
 */
public ReferencedServiceException(final java.lang.String msg) 
{
  super(msg);
}
}
