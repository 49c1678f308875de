/*
 * Checked exception with a message, declared by OscillatorsJDBC's oneSelect and call methods.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

public class OscillatorsJDBCException extends Exception {
	public OscillatorsJDBCException(String message)
	{
		super(message);
	}
}
