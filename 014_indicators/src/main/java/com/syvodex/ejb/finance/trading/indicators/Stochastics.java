package com.syvodex.ejb.finance.trading.indicators;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface Stochastics 
	extends EJBObject {

	/**
	 * The lows come before the highs, unlike the high-then-low order of the other interfaces, and
	 * both are double[], so swapping them still compiles.
	 */
	double kFastStochastic(
		double[] lows,
		double[] highs,
		double close)
		throws RemoteException;

	/**
	 * ReferencedServiceException is unchecked; listing it here documents the failure without
	 * forcing a catch.
	 */
	double dStochastic(double k[], int n)
		throws ReferencedServiceException, RemoteException;
	/*
		NOTE: These functions assume that it is not necessary to
		provide the stochastics, since it is always the same,
		i.e. if k is the stochastic algorithm, and d is the
		moving average of k, but it could be modified

		Example:
			stochastics dataType;
			double []  close;
			double [] high;
			double [] low;
			double [] k;

			int     n;
			double  closingPrice;
			...

			for (int i = 0; i < np; i++)
				k[i] = dataType.k_fast_stochastic(low, high, closing)

			for (int i = n; i < np; i++)
				double d = dataType.d_stochastic(k, n);

			This implementation follows:
				Appel G.; "The Moving Average Convergence Shift Trading Method",
				In SUPER TRADING, pp 95-162, McGraw-Hill, 1987.
	*/

	int extremeValueSignal(
		double stochastic,
		double dStoch,
		double K85,
		double K15)
		throws RemoteException;

	int crossingSignal(
		double k,
		double d,
		double stochK,
		double stochD)
		throws RemoteException;
	/* returns:
	    1: short term buy (d crossing k upwards in one step)
	    2: long term buy  (k crossing d upwards in one step)
	    3: short term sell (d crossing k dowwards in one step)
	    4: long term sell (k crossing d downwards in one step)
	*/

}
