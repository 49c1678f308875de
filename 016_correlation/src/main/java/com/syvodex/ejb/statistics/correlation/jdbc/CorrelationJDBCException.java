package com.syvodex.ejb.statistics.correlation.jdbc;

/*
 * Represents an application error in the correlation JDBC bean.
 */

public class CorrelationJDBCException extends RuntimeException {

	/**
	 * Unchecked, so listing it in remote throws clauses documents it without forcing callers to
	 * catch it.
	 */
	public CorrelationJDBCException(String detailMessage) { super(detailMessage); }
	
}
