package com.syvodex.ejb.finance.bonds;

import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.EJBObject;

import syvodex.lib.calendar.BusinessCalendar;

/**
*	Bond valuation subroutines calculating bond zero-rates.
*	<p>
*	The business methods are used primarily by an issuer. Along with computing zero rates, the
*	methods can be used to determine potential cash obligations: having a zero rate,
*	you can compute a corresponding bank deposit or a zero-coupon bond price for any maturity.
*/


public interface CalculatingZeroRates extends EJBObject  {

	/// Zero rate from a zero-coupon bond

	/** 
	*	Compute the zero rate from a zero-coupon bond.
	*	<p>
	*	An investor expects to gain from this bond an amount of <code> fv - pv </code>
	*	in the period <code> [ settlement, maturity ] </code>. 
	*	The continuously compounded zero rate is computed as follows: 
	*	<pre>
	*		Rate = 1 / (maturity - settlement) * ln( 1 + (face_value - price) / price ) 
	*	</pre>
	*
	*
	*	@param settlement settlement day
	*	@param maturity	maturity day 
	*	@param fv face (redemption) value
	*	@param pv price of the bond as of the settlement day
	*	@param c date conversion routines
	*
	*	@return rate (as a fraction, not percentage).
	*/
	double zeroRateFromZeroBond( Date settlement, Date maturity, double fv, double pv,
		BusinessCalendar c ) throws CalculatingZeroRatesDemoException, RemoteException ;


	/** 
	*	@see #zeroRateFromZeroBond( Date, Date, double, double, BusinessCalendar )
	*
	*	@param t distance, in years, between settlement and maturity 
	*/
	double zeroRateFromZeroBond( double t, double fv, double pv ) 
		throws CalculatingZeroRatesDemoException, RemoteException ;


	/// Zero rate from a coupon bond (bootstrapping)

	/**
	*	Compute the zero rate from a coupon bond (using the bootstrapping method).
	*	<p>
	*	For a zero-coupon bond, the yield to redemption is the zero rate (c = 0 in the 
	*	YTM-equation);
	*	this yield is annually compounded so the formula works well for settlement = issue day and
	*	any maturity. Other zero rates can be computed by resolving the following formula:
	*
	*	<pre>
	*		PV = SUM_i [ cashflow[i] * exp(- rate[i] * time[i] ]
	*	</pre>
	*
	*	@param settlement settlement day
	*	@param maturity	maturity day 
	*	@param c_i cash flow (coupon and/or principal)
	*	@param c_d cash-flow pay dates (from <code> 0 </code> to <code> maturity </code>, inclusive)
	*	@param r_i current zero rates corresponding to the period between settlement and each cash flow date
	*	@param pv price of the bond as of the settlement day
	*	@param fv face (redemption) value
	*	@param c_l date conversion routines
	*
	*	@return rate (as a fraction, not percentage).
	*/
	double zeroRateBootstrap( Date settlement, Date maturity, double[] c_i, Date[] c_d, 
		double[] r_i, double pv, double fv, BusinessCalendar c_l ) 
		throws CalculatingZeroRatesDemoException, RemoteException ;
	
	/**
	*	@see #zeroRateBootstrap( Date, Date, double[], Date[], double[], double, double, BusinessCalendar )
	*
	*	@param carr1 cash flow
	*	@param darr1 distances, in years, between settlement and cash flow dates (day from <code> 0 </code> to <code> maturity </code>, inclusive)
	*	@param rrarr1 current zero rates corresponding to the period between settlement and each cash flow date
	*	@param t_n distance, in years, between settlement and maturity 
	*/
	double zeroRateBootstrap( double t_n, double[] carr1, double[] darr1, double[] rrarr1, 
		double pv, double fv ) throws CalculatingZeroRatesDemoException, RemoteException ;


	/// Zero rate interpolation

	/**
	*	Compute a maturity-interpolated zero rate.
	*	<p>
	*	A zero rate from a zero-coupon bond almost never corresponds to any listed maturity of the zero-coupon bond.
	*	That is, we must interpolate rates for maturities that are not given. A linear rule is the easiest to
	*	apply in such a situation. For example, if <code> r[2] </code> is the maturity-interpolated zero
	*	rate for maturity <code> t </code>, <code> r[0] </code> is known for maturity <code> t1 </code>,
	*	and <code> r[1] </code> for maturity <code> t2 </code>, then the maturity-interpolated rate is
	*
	*	<pre>
	*		linear_interpolation_example: let x1 = t1, x2 = t2, and y1 = r[0], y2 = r[1]; then
	*			r[2] = (y1 - y2) / ( x1 - x2 )  * t + ( y1 - (y1 - y2) / ( x1 - x2 ) * x1 )
	*	</pre>
	*
	*	@param arr rates, order corresponds to maturity
	*	@param carr array of zero rate maturity dates
	*	@param t_c zero rate maturity date
	*	@param c date conversion routines
	*
	*	@return interpolated rate (as a fraction, not percentage).
	*/
	double zeroRateCurve( double[] arr, Date settlement, Date[] carr, double t_c, BusinessCalendar c ) 
		throws CalculatingZeroRatesDemoException, RemoteException ;
	
	/**
	*	@see #zeroRateCurve( double[], Date, Date[], double, BusinessCalendar c )
	*
	*	@param arr1 rates (order corresponds to maturity)
	*	@param carr1 maturities of zero rate curve (ascending)
	*	@param t_c1 zero rate maturity
	*/
	double zeroRateCurve( double[] arr1, double[] carr1, double t_c1 ) 
		throws CalculatingZeroRatesDemoException, RemoteException ;


}
