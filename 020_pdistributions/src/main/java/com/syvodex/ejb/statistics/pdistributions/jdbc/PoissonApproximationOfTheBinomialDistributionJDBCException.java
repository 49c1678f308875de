/*
 * Message-only RuntimeException named in the throws clauses of
 * PoissonApproximationOfTheBinomialDistributionJDBC.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

public class PoissonApproximationOfTheBinomialDistributionJDBCException extends RuntimeException
{ 
  public PoissonApproximationOfTheBinomialDistributionJDBCException(String message)
  { super(message);
  }
}
