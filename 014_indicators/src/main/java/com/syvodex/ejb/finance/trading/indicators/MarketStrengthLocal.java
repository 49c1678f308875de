/*
 * Local version of balanceOfPower, callable in-container without handling RemoteException.
 */
package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.EJBLocalObject;

public interface MarketStrengthLocal
  extends EJBLocalObject {

  double balanceOfPower(
    double open,
    double high,
    double low,
    double close);
}
