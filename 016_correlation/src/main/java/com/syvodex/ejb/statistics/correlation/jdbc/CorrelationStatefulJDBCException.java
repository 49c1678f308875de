package com.syvodex.ejb.statistics.correlation.jdbc;

/*
 * Represents an application error in the stateful correlation JDBC bean.
 */

public class CorrelationStatefulJDBCException extends RuntimeException {

	/**
	 * Unchecked like the stateless bean's exception; the detail message is the only data it
	 * carries.
	 */
	public CorrelationStatefulJDBCException(String detailMessage) { super(detailMessage); }
	
}
