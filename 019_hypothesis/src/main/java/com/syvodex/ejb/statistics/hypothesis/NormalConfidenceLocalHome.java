/*
 * Local home interface whose create() hands in-JVM callers a NormalConfidenceLocal.
 */
package com.syvodex.ejb.statistics.hypothesis;

public interface NormalConfidenceLocalHome extends javax.ejb.EJBLocalHome {
	NormalConfidenceLocal create() throws javax.ejb.CreateException;
}
