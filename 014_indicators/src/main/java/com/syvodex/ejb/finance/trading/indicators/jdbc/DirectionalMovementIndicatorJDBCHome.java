/*
 * EJB home that yields DirectionalMovementIndicatorJDBC remote objects through three create
 * overloads: the full ten-value form, the five-value form of jdbcURL, userName, password,
 * specificDriver and properties, and the no-argument form. Each overload must have an ejbCreate
 * with the same parameters in the bean class.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;

public interface DirectionalMovementIndicatorJDBCHome extends javax.ejb.EJBHome {
	
	/**
	 * The second group of five, prefixed aux, mirrors the first group's types and order.
	 */
	public DirectionalMovementIndicatorJDBC create(
			String jdbcURL,
			String userName,
			String password,
			String specificDriver,
			Properties properties,
			String auxurlName,
			String auxname,
			String auxpw,
			String auxClass,
			Properties auxProperties)
		    throws SQLException, CreateException, RemoteException;
			
	public DirectionalMovementIndicatorJDBC create(
			String jdbcURL,
			String userName,
			String password,
			String specificDriver,
			Properties properties)
		    throws SQLException, CreateException, RemoteException;
    
	public DirectionalMovementIndicatorJDBC create()
				throws SQLException, CreateException, RemoteException;

}
