package com.syvodex.ejb.finance.bonds.jdbc;

/**
 * Unchecked; when a bean throws it, remote clients see a RemoteException instead.
 */
public class CalculatingZeroRatesJDBCException extends RuntimeException {
	/**
	 * Constructs a <code>CalculatingZeroRatesJDBCException</code> with the specified detail message.
	 * @param s the detail message.
	 */
	public CalculatingZeroRatesJDBCException(String s) {
		super(s);
	}
}
