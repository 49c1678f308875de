/*
 * Message-only unchecked exception, so callers of NormalProbabilityDistributionJDBC need not catch
 * it.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

public class NormalProbabilityDistributionJDBCException extends RuntimeException
{ 
  public NormalProbabilityDistributionJDBCException(String message)
  { super(message);
  }
}
