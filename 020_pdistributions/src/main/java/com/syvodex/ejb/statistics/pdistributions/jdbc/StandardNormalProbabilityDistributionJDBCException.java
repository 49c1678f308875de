/*
 * Unchecked exception carrying a message, declared by StandardNormalProbabilityDistributionJDBC
 * methods.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

public class StandardNormalProbabilityDistributionJDBCException extends RuntimeException
{ 
  public StandardNormalProbabilityDistributionJDBCException(String message)
  { super(message);
  }
}
