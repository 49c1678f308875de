package com.syvodex.ejb.statistics.pdistributions.jdbc;

/**
* Unchecked exception thrown by the
* WeibullProbabilityDistributionJDBC
* session EJB.
*/

public class WeibullProbabilityDistributionJDBCException extends java.lang.RuntimeException {

    /**
     * Unchecked, so naming it in throws clauses never forces callers to catch it.
     */
    public WeibullProbabilityDistributionJDBCException (String p_message) {
        super(p_message);
    }

}
