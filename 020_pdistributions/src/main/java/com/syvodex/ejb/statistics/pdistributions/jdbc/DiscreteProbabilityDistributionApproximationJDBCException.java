/*
 * Unchecked, message-only exception declared by the discrete approximation JDBC interface's query
 * and call methods.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

public class DiscreteProbabilityDistributionApproximationJDBCException extends RuntimeException {
	public DiscreteProbabilityDistributionApproximationJDBCException (String message) {
		super (message);
	}
}
