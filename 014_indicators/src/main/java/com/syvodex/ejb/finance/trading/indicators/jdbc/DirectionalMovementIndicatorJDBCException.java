/*
 * Checked exception with only a message, declared by DirectionalMovementIndicatorJDBC's oneSelect
 * and call methods.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

public class DirectionalMovementIndicatorJDBCException extends Exception {
	public DirectionalMovementIndicatorJDBCException(String message)
	{
		super(message);
	}
}
