/*
 * Local stochastics interface for in-container callers. Only dStochastic names
 * ReferencedServiceException in its throws clause; because that exception is unchecked, it places
 * no catch obligation on callers.
 */
package com.syvodex.ejb.finance.trading.indicators;

import javax.ejb.EJBLocalObject;

public interface StochasticsLocal
  extends EJBLocalObject {

	double kFastStochastic (
		double[] lows,
		double[] highs,
		double close);

	double dStochastic (double k[], int n) throws ReferencedServiceException;

	int extremeValueSignal(
		double stochastic,
		double dStoch,
		double K85,
		double K15);

	int crossingSignal(
		double k,
		double d,
		double stochK,
		double stochD);
}
