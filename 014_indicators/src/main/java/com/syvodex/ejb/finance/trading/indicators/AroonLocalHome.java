/*
 * Local home; create() returns an AroonLocal reference or throws CreateException.
 */
package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface AroonLocalHome extends EJBLocalHome {
	AroonLocal create() throws CreateException;
}
