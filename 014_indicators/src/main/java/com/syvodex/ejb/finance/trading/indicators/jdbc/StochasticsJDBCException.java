/*
 * Checked exception carrying a message, declared by StochasticsJDBC's oneSelect and call methods.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

public class StochasticsJDBCException extends Exception {
	public StochasticsJDBCException(String message)
	{
		super(message);
	}
}
