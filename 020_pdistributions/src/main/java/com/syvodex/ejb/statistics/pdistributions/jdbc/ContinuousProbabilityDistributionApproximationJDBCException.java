/*
 * Unchecked exception carrying only a message, declared by the continuous approximation JDBC
 * interface's query and call methods.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

public class ContinuousProbabilityDistributionApproximationJDBCException extends RuntimeException {
	public ContinuousProbabilityDistributionApproximationJDBCException (String message) {
		super (message);
	}
}
