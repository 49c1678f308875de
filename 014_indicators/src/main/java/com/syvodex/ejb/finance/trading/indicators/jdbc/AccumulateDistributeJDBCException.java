/*
 * Checked exception holding only a message, declared by oneSelect and each call overload.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

public class AccumulateDistributeJDBCException extends Exception {
	public AccumulateDistributeJDBCException(String message)
	{
		super(message);
	}
}
