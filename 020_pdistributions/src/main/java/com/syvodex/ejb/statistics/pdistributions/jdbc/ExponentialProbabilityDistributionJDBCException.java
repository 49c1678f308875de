/*
 * Unchecked, message-only exception declared on the exponential JDBC interface's query and call
 * methods.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

public class ExponentialProbabilityDistributionJDBCException extends RuntimeException {
	public ExponentialProbabilityDistributionJDBCException (String message) {
		super (message);
	}
}
