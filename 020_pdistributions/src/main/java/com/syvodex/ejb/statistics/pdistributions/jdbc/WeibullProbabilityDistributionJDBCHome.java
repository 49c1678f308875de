package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.WeibullProbabilityDistributionDemoException;
import com.syvodex.ejb.statistics.pdistributions.WeibullProbabilityDistributionException;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
* This interface defines the methods for the
* WeibullProbabilityDistributionJDBC
* session EJB.
*/

public interface WeibullProbabilityDistributionJDBCHome extends EJBHome {

    /**
    * This method creates standard weibull probability distribution
    * with query capabilities.
    */
    WeibullProbabilityDistributionJDBC create ()
        throws SQLException, WeibullProbabilityDistributionException,
            CreateException, RemoteException, WeibullProbabilityDistributionDemoException;

    /**
    * This method creates standard weibull probability distribution
    * with query capabilities.
    */
    WeibullProbabilityDistributionJDBC create (String p_driver, String p_url, String p_username,
        String p_password, Properties p_properties, String p_table, String p_columnKey,
            String p_columnName, String p_name, Properties p_valueArguments)
                throws SQLException, WeibullProbabilityDistributionException, CreateException,
                    RemoteException, WeibullProbabilityDistributionDemoException;

    /**
    * This method creates standard weibull probability distribution
    * with query capabilities.
    */
    WeibullProbabilityDistributionJDBC create (String p_driver, String p_url, String p_username,
        String p_password, Properties p_properties)
            throws SQLException, WeibullProbabilityDistributionException, CreateException,
                RemoteException, WeibullProbabilityDistributionDemoException;

    /**
    * This method creates weibull probability distribution with the given
    * shape and query capabilities.
    */
    WeibullProbabilityDistributionJDBC create (double p_shape)
        throws SQLException, WeibullProbabilityDistributionException, 
            CreateException, RemoteException, WeibullProbabilityDistributionDemoException;

    /**
    * This method creates weibull probability distribution with the given
    * shape and query capabilities.
    */
    WeibullProbabilityDistributionJDBC create (double p_shape, String p_driver, String p_url,
        String p_username, String p_password, Properties p_properties, String p_table,
            String p_columnKey, String p_columnName, String p_name, Properties p_valueArguments)
                throws SQLException, WeibullProbabilityDistributionException, CreateException,
                    RemoteException, WeibullProbabilityDistributionDemoException;

    /**
    * This method creates weibull probability distribution with the given
    * shape and query capabilities.
    */
    WeibullProbabilityDistributionJDBC create (double p_shape, String p_driver, String p_url,
        String p_username, String p_password, Properties p_properties)
            throws SQLException, WeibullProbabilityDistributionException, CreateException,
                RemoteException, WeibullProbabilityDistributionDemoException;

    /**
    * This method creates weibull probability distribution with the given
    * parameters and query capabilities.
    */
    WeibullProbabilityDistributionJDBC create (double p_shape, double p_scale,
        double p_location)
            throws SQLException, WeibullProbabilityDistributionException, CreateException,
                RemoteException, WeibullProbabilityDistributionDemoException;

    /**
    * This method creates weibull probability distribution with the given
    * parameters and query capabilities.
    */
    WeibullProbabilityDistributionJDBC create (double p_shape, double p_scale, double p_location,
        String p_driver, String p_url, String p_username, String p_password, Properties p_properties,
            String p_table, String p_columnKey, String p_columnName, String p_name, Properties p_valueArguments)
                throws SQLException, WeibullProbabilityDistributionException, CreateException,
                    RemoteException, WeibullProbabilityDistributionDemoException;

    /**
    * This method creates weibull probability distribution with the given
    * parameters and query capabilities.
    */
    WeibullProbabilityDistributionJDBC create (double p_shape, double p_scale, double p_location,
        String p_driver, String p_url, String p_username, String p_password, Properties p_properties)
            throws SQLException, WeibullProbabilityDistributionException, CreateException,
                RemoteException, WeibullProbabilityDistributionDemoException;

}
