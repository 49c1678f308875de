/*
 * Checked exception with only a message, declared by MeanReversionJDBC's oneSelect and call
 * methods.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

public class MeanReversionJDBCException extends Exception {
	public MeanReversionJDBCException(String message)
	{
		super(message);
	}
}
