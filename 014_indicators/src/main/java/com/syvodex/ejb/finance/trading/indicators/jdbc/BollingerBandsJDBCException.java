/*
 * Checked exception carrying just a message, declared by BollingerBandsJDBC's oneSelect and call
 * overloads.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

public class BollingerBandsJDBCException extends Exception {
	public BollingerBandsJDBCException(String message)
	{
		super(message);
	}
}
