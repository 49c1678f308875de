/*
 * Unchecked, message-only exception declared by the hypergeometric JDBC interface's query and call
 * methods.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

public class HyperGeometricProbabilityDistributionJDBCException extends RuntimeException {
	public HyperGeometricProbabilityDistributionJDBCException (String message) {
		super (message);
	}
}
