/*
 * Unchecked exception with a message only, declared by ParetoProbabilityDistributionJDBC methods.
 */
package com.syvodex.ejb.statistics.pdistributions.jdbc;

public class ParetoProbabilityDistributionJDBCException extends RuntimeException
{ 
  public ParetoProbabilityDistributionJDBCException(String message)
  { super(message);
  }
}
