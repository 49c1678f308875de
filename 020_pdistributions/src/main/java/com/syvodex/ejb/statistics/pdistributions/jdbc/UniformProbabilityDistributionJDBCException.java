/*
 * Message-only unchecked exception that the UniformProbabilityDistributionJDBC methods list in
 * their throws clauses.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

public class UniformProbabilityDistributionJDBCException extends RuntimeException
{ 
  public UniformProbabilityDistributionJDBCException(String message)
  { super(message);
  }
}
