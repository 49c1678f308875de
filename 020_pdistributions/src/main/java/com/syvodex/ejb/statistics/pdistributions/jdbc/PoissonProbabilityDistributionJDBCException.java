/*
 * Unchecked, message-only exception listed by PoissonProbabilityDistributionJDBC methods so
 * callers can see it.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

public class PoissonProbabilityDistributionJDBCException extends RuntimeException
{ 
  public PoissonProbabilityDistributionJDBCException(String message)
  { super(message);
  }
}
