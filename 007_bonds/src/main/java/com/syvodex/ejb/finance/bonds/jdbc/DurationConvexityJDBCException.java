package com.syvodex.ejb.finance.bonds.jdbc;

/**
 * Unchecked; when a bean throws it, remote clients see a RemoteException instead.
 */
public class DurationConvexityJDBCException extends RuntimeException {
	/**
	 * Constructs a <code>DurationConvexityJDBCException</code> with the specified detail message.
	 * @param s the detail message.
	 */
	public DurationConvexityJDBCException(String s) {
		super(s);
	}
}
