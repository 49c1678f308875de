/*
 * EJB home producing MarketStrengthJDBC remote objects from three create overloads: two five-value
 * groups, a single group, or no arguments. Each declares SQLException and CreateException, and
 * each must pair with an ejbCreate of identical parameters in the bean class.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;

public interface MarketStrengthJDBCHome extends javax.ejb.EJBHome {
	
	/**
	 * The five aux-prefixed parameters follow the first five in type and order.
	 */
	public MarketStrengthJDBC create(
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
			
	public MarketStrengthJDBC create(
			String jdbcURL,
			String userName,
			String password,
			String specificDriver,
			Properties properties)
		    throws SQLException, CreateException, RemoteException;
    
	public MarketStrengthJDBC create()
				throws SQLException, CreateException, RemoteException;

}
