package com.syvodex.ejb.finance.bonds.jdbc;

/**
 * Unchecked; when a bean throws it, remote clients see a RemoteException instead.
 */
public class FixedInterestBondsJDBCException extends RuntimeException {
	/**
	 * Constructs a <code>FixedInterestBondsJDBCException</code> with the specified detail message.
	 * @param s the detail message.
	 */
	public FixedInterestBondsJDBCException(String s) {
		super(s);
	}
}
