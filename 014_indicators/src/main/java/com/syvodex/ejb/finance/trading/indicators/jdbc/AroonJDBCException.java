/*
 * Checked, message-only exception thrown through AroonJDBC's oneSelect and call methods.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

public class AroonJDBCException extends Exception {
	public AroonJDBCException(String message)
	{
		super(message);
	}
}
