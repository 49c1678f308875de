/*
 * Checked, message-only exception thrown through MovingAverageJDBC's oneSelect and call methods.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

public class MovingAverageJDBCException extends Exception {
	public MovingAverageJDBCException(String message)
	{
		super(message);
	}
}
