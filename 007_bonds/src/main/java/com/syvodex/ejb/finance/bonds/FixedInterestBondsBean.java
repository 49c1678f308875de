package com.syvodex.ejb.finance.bonds;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import syvodex.lib.calendar.BusinessCalendar;
import syvodex.lib.calendar.cities.BusinessCalendarTimeConversions;

/**
*	The main class implementing the <code> FixedInterestBonds </code> EJB component.
*	<p>
*	Prices are per 100 of face value where no face value is given, else in the face value's
*	units; coupon rates are per cent of face value a year (5 for 5%); yields are annual rates
*	as fractions. Coupons are paid twice a year unless <code> paymentsPerYear </code> is given.
*	The yields are the roots, found by Newton's method, of <code> F1 </code> (gross redemption
*	yield), <code> F2 </code> (with a redemption value), <code> F3 </code> (net of tax) and
*	<code> F4 </code> (between coupon dates); <code> NoSolutionException </code> tells that
*	the method did not converge. <code> F2 </code>, <code> F3 </code> and <code> F4 </code> count
*	coupon periods in pairs, so with <code> paymentsPerYear </code> the number of periods a form
*	covers is rounded to an even one.
*	<p>
*	The Date forms turn the dates into years on the business calendar (whole years, rounded, where
*	the numeric form takes an <code> int </code>) and compute as the numeric forms.
*/


public class FixedInterestBondsBean implements SessionBean {

	private SessionContext ctx ;		/** EJB context */
	private FixedInterestBondsImplementation innerReference = null ;	/** EJB component implementation object stored inside this EJB component */


	/**
	*	As any <code> SessionBean </code> this one must have the method <code> ejbCreate() </code>.
	*/
	public void ejbCreate() {
		innerReference = new FixedInterestBondsImplementation() ;
	}


	/**
	*	EJB lifecycle method.
	*
	*	@throws RemoteException RMI error.
	*/
	public void ejbActivate() throws RemoteException {}


	/**
	*	EJB lifecycle method.
	*
	*	@throws RemoteException RMI error.
	*/
	public void ejbPassivate() throws RemoteException {}


	/**
	*	EJB lifecycle method.
	*
	*	@throws RemoteException RMI error.
	*/
	public void ejbRemove() throws RemoteException {}


	/**
	*	@see EJB lifecycle method
	*
	*	@param ctx EJB context
	*
	*	@throws RemoteException RMI error
	*/
	public void setSessionContext(SessionContext ctx)
		throws RemoteException{
		this.ctx = ctx ;
	}


	/**
	*	@see FixedInterestBonds#grossRedemptionYield( double, double, int )
	*/
	public double grossRedemptionYield( double currentPrice, double annualCouponRate,
		Date settlementDate, Date maturityDate, BusinessCalendar businessCalendar )
		throws NoSolutionException, FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.grossRedemptionYield( currentPrice, annualCouponRate,
			wholeYears( settlementDate, maturityDate, businessCalendar ) ) ;
	}


	/**
	*	Gross redemption yield: the root of <code> F1 </code>, redemption at 100.
	*/
	public double grossRedemptionYield( double currentPrice, double annualCouponRate, int timeInYears )
		throws NoSolutionException, FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.grossRedemptionYield( currentPrice, annualCouponRate, timeInYears ) ;
	}


	/**
	*	@see FixedInterestBonds#grossRedemptionYield( double, double, int, double, double )
	*/
	public double grossRedemptionYield( double purchasePrice, double couponRate,
		Date settlementDate, Date maturityDate, double faceValue,
		double paymentsPerYear, BusinessCalendar businessCalendar )
		throws NoSolutionException, FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.grossRedemptionYield( purchasePrice, couponRate,
			wholeYears( settlementDate, maturityDate, businessCalendar ), faceValue, paymentsPerYear ) ;
	}


	/**
	*	Gross redemption yield with redemption at the face value: the root of <code> F2 </code>.
	*/
	public double grossRedemptionYield( double purchasePrice, double couponRate, int timeInYears,
		double faceValue, double paymentsPerYear ) throws NoSolutionException, FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.grossRedemptionYield( purchasePrice, couponRate, timeInYears, faceValue, paymentsPerYear ) ;
	}


	/**
	*	The previous coupon date is not needed: the whole years from settlement to maturity count.
	*
	*	@see FixedInterestBonds#grossRedemptionYield( double, double, double, int, double )
	*/
	public double grossRedemptionYield( double currentPrice, double annualCouponRate,
		double corporationTaxRate, Date settlementDate, Date maturityDate,
		Date previousCouponDate, BusinessCalendar businessCalendar )
		throws NoSolutionException, FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.netRedemptionYield( currentPrice, annualCouponRate, corporationTaxRate,
			wholeYears( settlementDate, maturityDate, businessCalendar ), 100., 2. ) ;
	}


	/**
	*	Redemption yield of the coupons net of corporation tax, redemption at the face value: the
	*	root of <code> F3 </code>, as <code> netRedemptionYield </code> with two payments a year.
	*/
	public double grossRedemptionYield( double currentPrice, double annualCouponRate,
		double corporationTaxRate, int timeInYears, double faceValue )
		throws NoSolutionException, FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.netRedemptionYield( currentPrice, annualCouponRate, corporationTaxRate,
			timeInYears, faceValue, 2. ) ;
	}


	/**
	*	The previous coupon date is not needed; the days to the next coupon are the years between
	*	settlement and the next coupon date times 365, and the whole years from the next coupon
	*	date to maturity count.
	*
	*	@see FixedInterestBonds#grossRedemptionYield( double, double, double, int, double, double, double )
	*/
	public double grossRedemptionYield( double currentPrice, double annualCouponRate,
		double corporationTaxRate, Date settlementDate, Date maturityDate,
		Date previousCouponDate, Date nextCouponDate, double faceValue,
		double paymentsPerYear, BusinessCalendar businessCalendar )
		throws NoSolutionException, FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.grossRedemptionYield( currentPrice, annualCouponRate, corporationTaxRate,
			wholeYears( nextCouponDate, maturityDate, businessCalendar ), faceValue, paymentsPerYear,
			365 * BusinessCalendarTimeConversions.yearsBetweenAsDouble( settlementDate, nextCouponDate, businessCalendar ) ) ;
	}


	/**
	*	Redemption yield between coupon dates: the root of <code> F4 </code>. The next coupon
	*	falls <code> daysToNextCouponPayment </code> days (of a 365-day year) away, and
	*	<code> timeInYears </code> whole years of coupons follow it up to maturity; coupons are net
	*	of corporation tax, redemption at the face value.
	*/
	public double grossRedemptionYield( double currentPrice, double annualCouponRate,
		double corporationTaxRate, int timeInYears, double faceValue, double paymentsPerYear,
		double daysToNextCouponPayment ) throws NoSolutionException, FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.grossRedemptionYield( currentPrice, annualCouponRate, corporationTaxRate,
			timeInYears, faceValue, paymentsPerYear, daysToNextCouponPayment ) ;
	}


	/**
	*	@see FixedInterestBonds#netRedemptionYield( double, double, double, int )
	*/
	public double netRedemptionYield( double currentPrice, double couponRate,
		double corporationTaxRate, Date settlementDate, Date maturityDate,
		BusinessCalendar businessCalendar ) throws NoSolutionException, FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.netRedemptionYield( currentPrice, couponRate, corporationTaxRate,
			wholeYears( settlementDate, maturityDate, businessCalendar ), 100., 2. ) ;
	}


	/**
	*	Net redemption yield, coupons taxed at <code> corporationTaxRate </code>: the root of
	*	<code> F3 </code>.
	*/
	public double netRedemptionYield( double currentPrice, double couponRate,
		double corporationTaxRate, int timeInYears ) throws NoSolutionException, FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.netRedemptionYield( currentPrice, couponRate, corporationTaxRate, timeInYears, 100., 2. ) ;
	}


	/**
	*	@see FixedInterestBonds#netRedemptionYield( double, double, double, int, double, double )
	*/
	public double netRedemptionYield( double currentPrice, double couponRate,
		double corporationTaxRate, Date settlementDate, Date maturityDate,
		double faceValue, double paymentsPerYear, BusinessCalendar businessCalendar )
		throws NoSolutionException, FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.netRedemptionYield( currentPrice, couponRate, corporationTaxRate,
			wholeYears( settlementDate, maturityDate, businessCalendar ), faceValue, paymentsPerYear ) ;
	}


	/**
	*	@see FixedInterestBonds#netRedemptionYield( double, double, double, int )
	*/
	public double netRedemptionYield( double currentPrice, double couponRate,
		double corporationTaxRate, int timeInYears, double faceValue, double paymentsPerYear )
		throws NoSolutionException, FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.netRedemptionYield( currentPrice, couponRate, corporationTaxRate,
			timeInYears, faceValue, paymentsPerYear ) ;
	}


	/**
	*	@see FixedInterestBonds#holdingPeriodReturn( double, double, double, int )
	*/
	public double holdingPeriodReturn( double initialPrice, double couponRate, double grossYield,
		Date purchaseDate, Date saleDate, BusinessCalendar businessCalendar )
		throws NoSolutionException, FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.holdingPeriodReturn( initialPrice, couponRate, grossYield,
			wholeYears( purchaseDate, saleDate, businessCalendar ), 100., 2. ) ;
	}


	/**
	*	Holding period return: the bond, bought at <code> initialPrice </code>, pays its coupons
	*	for <code> yearsToHold </code> years and is then sold at the price that gives its buyer
	*	the gross redemption yield <code> grossYield </code> over as many years again
	*	(<code> currentPrice </code>); the yield of that holding is the root of <code> F2 </code>
	*	with the sale price as redemption value.
	*/
	public double holdingPeriodReturn( double initialPrice, double couponRate, double grossYield,
		int yearsToHold ) throws NoSolutionException, FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.holdingPeriodReturn( initialPrice, couponRate, grossYield, yearsToHold, 100., 2. ) ;
	}


	/**
	*	@see FixedInterestBonds#holdingPeriodReturn( double, double, double, int, double, double )
	*/
	public double holdingPeriodReturn( double initialPrice, double couponRate, double grossYield,
		Date purchaseDate, Date saleDate, double faceValue,
		double paymentsPerYear, BusinessCalendar businessCalendar )
		throws NoSolutionException, FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.holdingPeriodReturn( initialPrice, couponRate, grossYield,
			wholeYears( purchaseDate, saleDate, businessCalendar ), faceValue, paymentsPerYear ) ;
	}


	/**
	*	@see FixedInterestBonds#holdingPeriodReturn( double, double, double, int )
	*/
	public double holdingPeriodReturn( double initialPrice, double couponRate, double grossYield,
		int yearsToHold, double faceValue, double paymentsPerYear )
		throws NoSolutionException, FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.holdingPeriodReturn( initialPrice, couponRate, grossYield,
			yearsToHold, faceValue, paymentsPerYear ) ;
	}


	/**
	*	@see FixedInterestBonds#simpleYieldToMaturity( double, double, double )
	*/
	public double simpleYieldToMaturity( double currentPrice, double couponRate,
		Date settlementDate, Date maturityDate, BusinessCalendar businessCalendar )
		throws FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.simpleYieldToMaturity( currentPrice, couponRate,
			BusinessCalendarTimeConversions.yearsBetweenAsDouble( settlementDate, maturityDate, businessCalendar ) ) ;
	}


	/**
	*	Simple yield to maturity: the coupon plus the gain to redemption at 100 spread evenly over
	*	the years, over the price.
	*/
	public double simpleYieldToMaturity( double currentPrice, double couponRate, double yearsToPayment )
		throws FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.simpleYieldToMaturity( currentPrice, couponRate, yearsToPayment ) ;
	}


	/**
	*	@see FixedInterestBonds#currentPrice( double, double, int )
	*/
	public double currentPrice( double yieldToMaturity, double couponRate,
		Date settlementDate, Date maturityDate, BusinessCalendar businessCalendar )
		throws FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.currentPrice( yieldToMaturity, couponRate,
			wholeYears( settlementDate, maturityDate, businessCalendar ) ) ;
	}


	/**
	*	Price per 100 of face value at a gross redemption yield: the coupons and the redemption
	*	at 100, discounted half-yearly; <code> F1 </code> finds the yield back from this price.
	*/
	public double currentPrice( double yieldToMaturity, double couponRate, int yearsToPayment )
		throws FixedInterestBondsDemoException {
		payUp() ;
		return innerReference.currentPrice( yieldToMaturity, couponRate, yearsToPayment ) ;
	}


	/**
	*	Whole years, rounded, between two dates on the business calendar.
	*/
	private static int wholeYears( Date from, Date to, BusinessCalendar c ) {
		return (int) Math.round( BusinessCalendarTimeConversions.yearsBetweenAsDouble( from, to, c ) ) ;
	}



	/**
	*	A "nested class" implementing the `FixedInterestBonds' EJB component functionality.
	*/

	private static class FixedInterestBondsImplementation implements Serializable {


		public double grossRedemptionYield( double p, double d, int n ) throws NoSolutionException {
			return solve( new F1( p, d, n ), 0.1 ) ;
		}


		public double grossRedemptionYield( double p, double c, int n, double face, double k )
			throws NoSolutionException {
			return redemptionYield( p, c, n, face, face, k ) ;
		}


		public double grossRedemptionYield( double p, double c, double tax, int m, double face, double k,
			double daysToNext ) throws NoSolutionException {
			// F4 counts half-years: with k payments a year the period's coupon is c / k, so F4's
			// annual coupon is 2 c / k, and its time runs k / 2 times as fast.
			return k * ( solve( new F4( p * 100 / face, 2 * ( 1 - tax ) * c / k, ( 1 - tax ) * c / k,
				(int) Math.round( m * k / 2 ), daysToNext / 365 * k / 2 ), 1.05 ) - 1 ) ;
		}


		public double netRedemptionYield( double p, double c, double tax, int n, double face, double k )
			throws NoSolutionException {
			// The price per 100 of face; F3's rate is per period (its coupon d / 2 per period).
			return k * solve( new F3( p * 100 / face, 2 * c / k, tax, (int) Math.round( n * k / 2 ) ), 0.05 ) ;
		}


		public double holdingPeriodReturn( double p, double c, double g, int n, double face, double k )
			throws NoSolutionException {
			return redemptionYield( p, c, n, currentPrice( g, c, n ) * face / 100, face, k ) ;
		}


		public double simpleYieldToMaturity( double p, double c, double years ) {
			return ( c + ( 100 - p ) / years ) / p ;
		}


		public double currentPrice( double y, double c, int n ) {
			double v = Math.pow( 1 + y / 2, -2 * n ) ;

			return c * ( 1 - v ) / y + 100 * v ;
		}


		/**
		*	Yield of a bond bought at <code> p </code> and redeemed at <code> s </code> after
		*	<code> n </code> years, coupons <code> c </code> per cent of <code> face </code>,
		*	paid <code> k </code> times a year: the root of <code> F2 </code>, whose rate is per
		*	period.
		*/
		private double redemptionYield( double p, double c, int n, double s, double face, double k )
			throws NoSolutionException {
			return k * solve( new F2( p, 2 * c * face / 100 / k, s, (int) Math.round( n * k / 2 ) ), 0.05 ) ;
		}


		/**
		*	Newton's method from <code> x </code>: at most 100 steps, until a step is under 1e-10.
		*/
		private double solve( Function f, double x ) throws NoSolutionException {
			for( int i = 0; i < 100; i++ ) {
				double step = f.getf( x ) / f.getdf( x ) ;

				x -= step ;
				if( Math.abs( step ) < 1e-10 )
					return x ;
			}

			throw new NoSolutionException( "Newton's method found no yield: it did not converge in 100 steps." ) ;
		}


	}


	/**
	 * Static, so all instances share the 300 calls. The count never goes below zero and returns to
	 * 300 only when the class is loaded again.
	 */
	private static int creditsLeft = 300 ;	// demo, limited usage

	private void payUp()
		throws FixedInterestBondsDemoException {

		if( creditsLeft == 0 ) 
			throw new FixedInterestBondsDemoException( "The demo version of the `FixedInterestBonds'" +
				" EJB component became unavailable after 300 method invocations. In order to pick up " +
				"where you left off you may either restart your Application Server or " +
				"redeploy the J2EE Application." ) ;
		else
			creditsLeft-- ;

	}


}
