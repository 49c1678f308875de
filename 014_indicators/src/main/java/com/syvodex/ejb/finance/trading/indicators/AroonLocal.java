/*
 * Local view of the Aroon bean: same three methods, no RemoteException declared.
 */
package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.EJBLocalObject;

public interface AroonLocal extends EJBLocalObject {
	double aroonUp(double[] prices);

	double aroonDown(double[] prices);

	double aroonOscillator(double aroonUp, double aroonDown);
}
