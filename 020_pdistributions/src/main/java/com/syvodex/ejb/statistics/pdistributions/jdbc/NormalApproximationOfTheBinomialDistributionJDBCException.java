/*
 * Unchecked, message-only exception listed in the throws clauses of the matching JDBC remote
 * interface.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

public class NormalApproximationOfTheBinomialDistributionJDBCException extends RuntimeException
{ 
  public NormalApproximationOfTheBinomialDistributionJDBCException(String message)
  { super(message);
  }
}
