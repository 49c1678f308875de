/*
 * Unchecked, message-only exception declared on the log-normal JDBC interface's query and call
 * methods.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

public class LogNormalProbabilityDistributionJDBCException extends RuntimeException {
	public LogNormalProbabilityDistributionJDBCException (String message) {
		super (message);
	}
}
