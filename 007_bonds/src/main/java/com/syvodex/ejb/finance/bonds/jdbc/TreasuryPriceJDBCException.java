package com.syvodex.ejb.finance.bonds.jdbc;

/**
 * Unchecked; when a bean throws it, remote clients see a RemoteException instead.
 */
public class TreasuryPriceJDBCException extends RuntimeException {
	/**
	 * Constructs a <code>TreasuryPriceJDBCException</code> with the specified detail message.
	 * @param s the detail message.
	 */
	public TreasuryPriceJDBCException(String s) {
		super(s);
	}
}
