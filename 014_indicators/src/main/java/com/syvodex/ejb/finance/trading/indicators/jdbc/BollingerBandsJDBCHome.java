/*
 * EJB home returning BollingerBandsJDBC remote objects from three create overloads, with two
 * groups of five connection values, one group, or none. Every overload declares SQLException as
 * well as CreateException, and EJB 2.x expects one ejbCreate in the bean class per overload with
 * the same parameter list.
 */
package com.syvodex.ejb.finance.trading.indicators.jdbc;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;

public interface BollingerBandsJDBCHome extends javax.ejb.EJBHome {
	
	public BollingerBandsJDBC create(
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
			
	public BollingerBandsJDBC create(
			String jdbcURL,
			String userName,
			String password,
			String specificDriver,
			Properties properties)
		    throws SQLException, CreateException, RemoteException;
    
	public BollingerBandsJDBC create()
				throws SQLException, CreateException, RemoteException;

}
