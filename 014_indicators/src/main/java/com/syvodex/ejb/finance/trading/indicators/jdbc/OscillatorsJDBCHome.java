/*
 * EJB home giving OscillatorsJDBC remote objects through three create overloads: two five-value
 * groups, one group, or no arguments. Each declares SQLException alongside CreateException and
 * needs a same-parameter ejbCreate in the bean class.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;

public interface OscillatorsJDBCHome extends javax.ejb.EJBHome {
	
	/**
	 * The last five parameters mirror the first five's types and order.
	 */
	public OscillatorsJDBC create(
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
			
	public OscillatorsJDBC create(
			String jdbcURL,
			String userName,
			String password,
			String specificDriver,
			Properties properties)
		    throws SQLException, CreateException, RemoteException;
    
	public OscillatorsJDBC create()
				throws SQLException, CreateException, RemoteException;

}
