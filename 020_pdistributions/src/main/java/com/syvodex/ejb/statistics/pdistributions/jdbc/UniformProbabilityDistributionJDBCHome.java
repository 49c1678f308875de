package com.syvodex.ejb.statistics.pdistributions.jdbc;

import com.syvodex.ejb.statistics.pdistributions.UniformProbabilityDistributionDemoException;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
* This interface defines the methods for the
* UniformProbabilityDistributionJDBC
* session EJB.
*/

public interface UniformProbabilityDistributionJDBCHome extends EJBHome {

    /**
    * This method creates uniform probability distribution with default
    * parameters and query capabilities.
    */
    UniformProbabilityDistributionJDBC create ()
        throws SQLException, CreateException, RemoteException, UniformProbabilityDistributionDemoException;

    /**
    * This method creates uniform probability distribution with default parameters
    * and query capabilities.
    */
    UniformProbabilityDistributionJDBC create (String p_driver, String p_url, String p_username, 
        String p_password, Properties p_properties, String p_table, String p_columnKey, 
        String p_columnName, String p_name, Properties p_valueArguments)
        throws SQLException, CreateException, RemoteException, UniformProbabilityDistributionDemoException;

    /**
    * This method creates uniform probability distribution with default
    * parameters and query capabilities.
    */
    UniformProbabilityDistributionJDBC create (String p_driver, String p_url, String p_username, String p_password, 
        Properties p_properties)
        throws SQLException, CreateException, RemoteException, UniformProbabilityDistributionDemoException;

    /**
    * This method creates uniform probability distribution with the given
    * bounds and query capabilities.
    */
    UniformProbabilityDistributionJDBC create (double p_lower, double p_upper)
        throws SQLException, CreateException, RemoteException, UniformProbabilityDistributionDemoException;
        
    /**
    * This method creates uniform probability distribution with the given bounds
    * and query capabilities.
    */
    UniformProbabilityDistributionJDBC create (double p_lower, double p_upper, 
        String p_driver, String p_url, String p_username, String p_password, Properties p_properties,
        String p_table, String p_columnKey, String p_columnName, String p_name, 
        Properties p_valueArguments)
        throws SQLException, CreateException, RemoteException, UniformProbabilityDistributionDemoException;

    /**
    * This method creates uniform probability distribution with the given
    * bounds and query capabilities.
    */
    UniformProbabilityDistributionJDBC create (double p_lower, double p_upper, String p_driver, 
        String p_url, String p_username, String p_password, Properties p_properties)
        throws SQLException, CreateException, RemoteException, UniformProbabilityDistributionDemoException;

}
