package com.syvodex.ejb.finance.bonds.jdbc;

/**
 * Unchecked; when a bean throws it, remote clients see a RemoteException instead.
 */
public class ForwardRatesJDBCException extends RuntimeException {
	/**
	 * Constructs a <code>ForwardRatesJDBCException</code> with the specified detail message.
	 * @param s the detail message.
	 */
	public ForwardRatesJDBCException(String s) {
		super(s);
	}
}
