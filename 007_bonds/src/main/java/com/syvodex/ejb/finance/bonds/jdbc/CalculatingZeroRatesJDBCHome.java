/*
 * Home interface through which clients obtain CalculatingZeroRatesJDBC references. Each create
 * overload returns the remote interface and declares CreateException and RemoteException, as EJB
 * requires, and is matched by name and parameters to an ejbCreate method in the bean class.
 */
package com.syvodex.ejb.finance.bonds.jdbc;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface CalculatingZeroRatesJDBCHome extends EJBHome {
    public CalculatingZeroRatesJDBC create() throws SQLException,CreateException,RemoteException;
    public CalculatingZeroRatesJDBC create(String driverName, String url, String username, String password, Properties staticUrl, String stylesheet, String xml, String dtd, String psd,  Properties properties) throws SQLException,CreateException,RemoteException;
    public CalculatingZeroRatesJDBC create(String driverName, String url, String username, String password, Properties staticUrl) throws SQLException,CreateException,RemoteException;
}
