/*
 * Message-only checked exception declared by MarketStrengthJDBC's oneSelect and call methods.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

public class MarketStrengthJDBCException extends Exception {
	public MarketStrengthJDBCException(String message)
	{
		super(message);
	}
}
