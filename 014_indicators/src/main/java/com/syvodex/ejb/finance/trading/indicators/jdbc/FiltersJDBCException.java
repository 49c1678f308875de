/*
 * Checked exception holding a message, thrown through FiltersJDBC's oneSelect and call methods.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

public class FiltersJDBCException extends Exception {
	public FiltersJDBCException(String message)
	{
		super(message);
	}
}
