package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.WeibullProbabilityDistribution;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

/**
* This interface defines the remote methods of
* the WeibullProbabilityDistributionJDBC
* session EJB.
*/

public interface WeibullProbabilityDistributionJDBC extends EJBObject {

    /**
    * This method returns the underlying distribution.
    * @return the distribution.
    * See the WeibullProbabilityDistribution interface.
    */
    WeibullProbabilityDistribution instance ()
        throws RemoteException;

    /**
    * This method closes
    * the connection with the JDBC data source.
    */
    void close ()
        throws RemoteException;

    /**
     * Results come back as Serializable because they cross the remote interface. SQLException is
     * checked, but WeibullProbabilityDistributionJDBCException is unchecked, so the compiler never
     * requires callers to catch it.
     */
    Serializable oneSelect (String method, String sql)
        throws SQLException, WeibullProbabilityDistributionJDBCException, RemoteException;

    void oneSelect (String method, String sql, String sql2)
        throws SQLException, WeibullProbabilityDistributionJDBCException, RemoteException;

    void call (String method, String sql, String sql2)
        throws SQLException, WeibullProbabilityDistributionJDBCException, RemoteException;

    void call (String method, String sql, String sql2, int[][] map)
        throws SQLException, WeibullProbabilityDistributionJDBCException, RemoteException;

    /**
     * A literal null second argument fails to compile, because it matches both Serializable[] here
     * and String in call(String, String, String).
     */
    void call (String method, Serializable[] arguments, String sql2)
        throws SQLException, WeibullProbabilityDistributionJDBCException, RemoteException;

    Serializable[] call (String method, String sql)
        throws SQLException, WeibullProbabilityDistributionJDBCException, RemoteException;

}
