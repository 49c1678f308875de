package com.syvodex.ejb.finance.bonds;

import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.EJBObject;

import syvodex.lib.calendar.BusinessCalendar;

/**
*	Bond valuation subroutines calculating bond price and sensitivity measures.
*	<p>
*	The business methods are used primarily by both an investor and an issuer. 
*/


public interface DurationConvexity extends EJBObject  {

	/// Present value (price of the bonds)

	/**
	*	Calculate the bond's present value.
	*	<p>
	*	Given a fixed, continuously compounded discount rate per a time unit, the formula to compute
	*	the bond's price is the sum of cash-flows discounted to the present.
	*
	*
	*	@param yield discount rate per a time unit
	*	@param c_i cash flow (coupon and/or principal)
	*	@param settlement settlement day (start of the instrument's period)
	*	@param c_d the bond's cash flow dates
	*	@param face redemption (face) value
	*	@param maturity	maturity day 
	*	@param c date conversion routines
	*
	*	@return the bond's price
	*
	*	@throws RemoteException RMI error
	*	@throws DurationConvexityDemoException demo exception
	*/
	double priceOfBond( double yield, double[] c_i, Date settlement, Date[] c_d, 
		double face, Date maturity, BusinessCalendar c ) 
		throws DurationConvexityDemoException, RemoteException ;


	/**
	*	@see #priceOfBond( double, double[], Date, Date[], double, Date, BusinessCalendar )
	*
	*	@param carr1 cash flow (coupon and/or principal)
	*	@param darr1 distances, in years, between settlement and the bond's cash flow dates
	*	@param redemptionYears distance, in years, between settlement and maturity
	*/
	double priceOfBond( double yield, double[] carr1, double[] darr1, 
		double face, double redemptionYears )
		throws DurationConvexityDemoException, RemoteException ;



	/// Duration of a bond
	
	/**
	*	Calculate duration of a bond.
	*	<p>
	*	Duration of a coupon bond is the sum of products of the cash-flows time and the present
	*	value of the all payments, divided by the bond's price. Or, a weighted average of everyone's
	*	pay-off times (discounted to the present) with weights as shares of the instrument's price. 
	*	Duration measures the sensitivity of the bond
	*	to a change in the interest rate; more formally, duration is the percentage change in price
	*	as a result of a yield change.
	*
	*
	*	@param yield discount rate per a time unit
	*	@param c_i cash flow (coupon and/or principal)
	*	@param settlement settlement day (start of the instrument's period)
	*	@param c_d the bond's cash flow dates
	*	@param face redemption (face) value
	*	@param maturity	maturity day 
	*	@param c date conversion routines
	*
	*	@return duration
	*
	*	@throws RemoteException RMI error
	*	@throws DurationConvexityDemoException demo exception
	*/
	double duration( double yield, double[] c_i, Date settlement, Date[] c_d, 
		double face, Date maturity, BusinessCalendar c ) 
		throws DurationConvexityDemoException, RemoteException ;


	/**
	*	@see #duration( double, double[], Date, Date[], double, Date, BusinessCalendar )
	*
	*	@param c_n cash flow (coupon and/or principal)
	*	@param d_n distances, in years, between settlement and the bond's cash flow dates
	*	@param t time in years between settlement and maturity
	*/
	double duration( double yield, double[] c_n, double[] d_n, 
		double face, double t )
		throws DurationConvexityDemoException, RemoteException ;
		


	/**
	*	Resolve the duration equation relative to percentage change in price.
	*
	*
	*	@param y change in yield
	*	@param d duration
	*
	*	@return dp percentage change in price
	*
	*	@throws RemoteException RMI error
	*	@throws DurationConvexityDemoException demo exception
	*/
	double percentagePriceChange( double y, double d ) 
		throws DurationConvexityDemoException, RemoteException ;



	/// Duration of a portfolio of bonds

	/**
	*	Compute portfolio's bond weights
	*
	*	@param prices instruments' prices
	*
	*	@return instruments' portfolio weights
	*
	*	@throws RemoteException RMI error
	*	@throws DurationConvexityDemoException demo exception
	*/
	double[] weightOfBonds( double[] prices )
		throws DurationConvexityDemoException, RemoteException ;
		



	/**
	*	Returns the duration of a bond portfolio.
	*
	*	@param darr duration of the portfolio's bonds
	*	@param warr bond weights in the portfolio
	*
	*	@return duration of a bond portfolio
	*
	*	@throws RemoteException RMI error
	*	@throws DurationConvexityDemoException demo exception
	*/
	double durationOfPortfolio( double[] darr, double[] warr )
		throws DurationConvexityDemoException, RemoteException ;


	/**
	*	Returns the duration of a bond portfolio; merely a wrapper for the 
	*	<code> durationOfPortfolio </code> method.
	*
	*	@param darr duration of the portfolio's bonds
	*	@param prices prices of the bonds in the portfolio
	*
	*	@return duration of a bond portfolio
	*
	*	@throws RemoteException RMI error
	*	@throws DurationConvexityDemoException demo exception
	*/
	double durationOfPortfolioValue( double[] darr, double[] prices )
		throws DurationConvexityDemoException, RemoteException ;


	/**
	*	Percentage price change of a portfolio; merely a wrapper for the <code> durationOfPortfolio </code>
	*	method.
	*
	*	@param y change in yield
	*	@param darr duration of the portfolio's bonds
	*	@param prices prices of the bonds in the portfolio
	*
	*	@return dp percentage change in price
	*
	*	@throws RemoteException RMI error
	*	@throws DurationConvexityDemoException demo exception
	*/
	double percentagePriceChange( double y, double[] darr, double[] prices ) 
		throws DurationConvexityDemoException, RemoteException ;




	/// Duration of T-bills


	/**
	*	Percentage price change of a discount instrument.
	*	<p>
	*	Duration of a T-bill (or of any zero-coupon instrument in general) 
	*	is the time of the only cash flow.
	*
	*	@param dy change in yield
	*	@param y annual discount rate
	*	@param t time in years
	*
	*	@return dp percentage change in price
	*
	*	@throws RemoteException RMI error
	*	@throws DurationConvexityDemoException demo exception
	*/
	double percentagePriceChange( double dy, double y, double t )
		throws DurationConvexityDemoException, RemoteException ;




	/**
	*	Percentage price change of a discount instrument.
	*	<p>
	*	The methods assumes that the rate
	*	of compounding is constant over a period and equal to the given frequency. Duration
	*	of a discount instrument is a shortcut: it actually is the time of the only cash-flow
	*	measured in periods.
	*
	*	@param dy change in yield
	*	@param y annual discount rate
	*	@param k periods a year
	*	@param d_n duration measured in periods
	*	@return dp percentage change in price
	*
	*	@throws RemoteException RMI error
	*	@throws DurationConvexityDemoException demo exception
	*/
	double percentagePriceChange( double dy, double y, int k, double d_n )
		throws DurationConvexityDemoException, RemoteException ;



	/// Bond convexity
	
	/**
	*	Calculate bond convexity.
	*	<p>
	*	In order to derive the price change
	*	formula that incorporates both duration and convexity, we take a Taylor series expansion
	*	of price around y. Convexity is the second derivative.
	*
	*
	*	@param yield discount rate per a time unit
	*	@param c_i cash flow (coupon and/or principal)
	*	@param settlement settlement day (start of the instrument's term)
	*	@param c_d the bond's cash flow dates
	*	@param face redemption (face) value
	*	@param maturity	maturity day 
	*	@param c date conversion routines
	*
	*	@return the bond's convexity
	*
	*	@throws RemoteException RMI error
	*	@throws DurationConvexityDemoException demo exception
	*/
	double convexity( double yield, double[] c_i, Date settlement, Date[] c_d, 
		double face, Date maturity, BusinessCalendar c ) 
		throws DurationConvexityDemoException, RemoteException ;


	/**
	*	@see #convexity( double, double[], Date, Date[], double, Date, BusinessCalendar )
	*
	*	@param c_n cash flow (coupon and/or principal)
	*	@param d_n distances, in years, between settlement and the bond's cash flow dates
	*	@param redemptionYears distance, in years, between settlement and maturity
	*/
	double convexity( double yield, double[] c_n, double[] d_n, 
		double face, double redemptionYears )
		throws DurationConvexityDemoException, RemoteException ;


	/**
	*	Percentage price change.
	*
	*
	*	@param d duration
	*	@param c convexity
	*	@param y change in yield
	*
	*	@return dp percentage change in price
	*
	*	@throws RemoteException RMI error
	*	@throws DurationConvexityDemoException demo exception
	*/
	double bondPriceChange( double d, double c, double y)
		throws DurationConvexityDemoException, RemoteException ;
		
	


	/// Duration hedging

	/**
	*	Number of contracts to buy or sell in order to complete a hedge.
	*
	*
	*	@param va value of a hedge
	*	@param da duration of a hedge (of type anticipated)
	*	@param vt value of a hedge target
	*	@param dt duration of a hedge target (of type to-be-hedged)
	*
	*	@return n number of contracts
	*
	*	@throws RemoteException RMI error
	*	@throws DurationConvexityDemoException demo exception
	*/
	double durationHedgeRatio( double va, double da, double vt, double dt)
		throws DurationConvexityDemoException, RemoteException ;
		
	


}
