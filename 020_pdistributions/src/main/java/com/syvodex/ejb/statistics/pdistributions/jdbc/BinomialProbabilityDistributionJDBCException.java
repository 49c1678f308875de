/*
 * Unchecked, message-only exception that the binomial JDBC remote interface declares on its query
 * and call methods.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

public class BinomialProbabilityDistributionJDBCException extends RuntimeException {
	public BinomialProbabilityDistributionJDBCException (String message) {
		super (message);
	}
}
