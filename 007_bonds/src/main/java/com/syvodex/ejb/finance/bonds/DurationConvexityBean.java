package com.syvodex.ejb.finance.bonds;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import syvodex.lib.calendar.BusinessCalendar;
import syvodex.lib.calendar.cities.BusinessCalendarTimeConversions;

/**
*	Bond valuation subroutines calculating bond price and sensitivity measures.
*	<p>
*	The business methods are used primarily by both an investor and an issuer. 
*
*	@note This bean requires <code> syvodex.lib </code> classes for making calculations more user-friendly.
*/


public class DurationConvexityBean implements SessionBean {

	private SessionContext ctx ;		/** EJB context */
	private DurationConvexityImplementation innerReference = null ;	/** EJB component implementation object stored inside this EJB component */


	/**
	*	As any <code> SessionBean </code> this one must have the method <code> ejbCreate() </code>.
	*/
	public void ejbCreate() {
		// The implementation has no fields, so this one instance serves every business call.
		innerReference = new DurationConvexityImplementation() ;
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
	*	@see DurationConvexity#priceOfBond 
	*/
	public double priceOfBond( double yield, double[] c_i, Date settlement, Date[] c_d, 
		double face, Date maturity, BusinessCalendar c ) 
		throws DurationConvexityDemoException {
		// A credit is taken before the dates are converted, so a call that then fails still uses
		// one up.
		payUp() ;
		// Cash-flow dates and maturity are both measured in years from the same settlement day.
		return innerReference.priceOfBond( yield, c_i, BusinessCalendarTimeConversions.yearsBetweenAsDoubleArray( settlement,c_d,c ),
			face, BusinessCalendarTimeConversions.yearsBetweenAsDouble( settlement, maturity, c ) ) ;
	}


	/**
	*	@see DurationConvexity#priceOfBond 
	*/
	public double priceOfBond( double yield, double[] carr, double[] darr, double face, double redemptionYears ) 
		throws DurationConvexityDemoException {
		payUp() ;
		return innerReference.priceOfBond( yield, carr, darr, face, redemptionYears ) ;
	}


	/**
	*	@see DurationConvexity#duration
	*/
	public double duration( double yield, double[] c_i, Date settlement, Date[] c_d, 
		double face, Date maturity, BusinessCalendar c ) 
		throws DurationConvexityDemoException {
		payUp() ;
		return innerReference.duration( yield, c_i, BusinessCalendarTimeConversions.yearsBetweenAsDoubleArray( settlement,c_d,c ),
			face, BusinessCalendarTimeConversions.yearsBetweenAsDouble( settlement, maturity, c ) ) ;
	}


	/**
	*	@see DurationConvexity#duration
	*/
	public double duration( double yield, double[] c_n, double[] d_n, 
		double face, double maturityYears ) 
		throws DurationConvexityDemoException {
		payUp() ;
		return innerReference.duration( yield, c_n, d_n, face, maturityYears ) ;
	}




	/**
	*	@see DurationConvexity#percentagePriceChange( double, double )
	*/
	public double percentagePriceChange( double yield, double duration )
		throws DurationConvexityDemoException {
		payUp() ;
		return innerReference.percentagePriceChange( yield, duration ) ;
	}


	/**
	*	@see DurationConvexity#weightOfBonds( double[] )
	*/
	public double[] weightOfBonds( double[] prices )
		throws DurationConvexityDemoException {
		payUp() ;
		return innerReference.weightOfBonds( prices ) ;
	}

	/**
	*	@see DurationConvexity#durationOfPortfolio
	*/ 
	public double durationOfPortfolio( double[] darr, double[] warr ) 
		throws DurationConvexityDemoException {
		payUp() ;
		return innerReference.durationOfPortfolio( darr, warr ) ;
	}


	/**
	*	@see DurationConvexity#durationOfPortfolio 
	*/
	public double durationOfPortfolioValue( double[] darr, double[] prices )
		throws DurationConvexityDemoException {
		payUp() ;
		return innerReference.durationOfPortfolioValue( darr, prices ) ;
	}



	/**
	*	@see DurationConvexity#percentagePriceChange( double, double[], double[] )
	*/
	public double percentagePriceChange( double y, double[] darr, double[] prices ) 
		throws DurationConvexityDemoException {
		payUp() ;
		return innerReference.percentagePriceChange( y, darr, prices ) ;
	}


	/**
	*	@see DurationConvexity#percentagePriceChange( double, double, double )
	*/
	public double percentagePriceChange( double dy, double y, double t )
		throws DurationConvexityDemoException {
		payUp() ;
		return innerReference.percentagePriceChange( dy, y, t ) ;
	}			



	/**
	*	@see DurationConvexity#percentagePriceChange( double, double, int, double )
	*/
	public double percentagePriceChange( double dy, double y, int k, double n )
		throws DurationConvexityDemoException {
		payUp() ;
		return innerReference.percentagePriceChange( dy, y, k, n ) ;
	}	



	/**
	*	@see DurationConvexity#convexity 
	*/
	public double convexity( double yield, double[] c_i, Date settlement, Date[] c_d, 
		double face, Date maturity, BusinessCalendar c ) 
		throws DurationConvexityDemoException {
		payUp() ;
		return innerReference.convexity( yield, c_i, BusinessCalendarTimeConversions.yearsBetweenAsDoubleArray( settlement,c_d,c ),
			face, BusinessCalendarTimeConversions.yearsBetweenAsDouble( settlement, maturity, c ) ) ;
	}


	/**
	*	@see DurationConvexity#convexity 
	*/
	public double convexity( double yield, double[] c_n, double[] d_n, 
		double face, double maturityYears ) 
		throws DurationConvexityDemoException {
		payUp() ;
		return innerReference.convexity( yield, c_n, d_n, face, maturityYears ) ;
	}


	/**
	*	@see DurationConvexity#bondPriceChange
	*/
	public double bondPriceChange( double d, double c, double y)
		 throws DurationConvexityDemoException {
		payUp() ;
		return innerReference.bondPriceChange( d, c, y) ;
	}


	/**
	*	@see DurationConvexity#durationHedgeRatio
	*/
	public double durationHedgeRatio( double va, double da, double vt, double dt)
		 throws DurationConvexityDemoException {
		payUp() ;
		return innerReference.durationHedgeRatio( va, da, vt, dt ) ;
	}




	/**
	*	A "nested class" implementing the `DurationConvexity' EJB component functionality.
	*/
	
	private static class DurationConvexityImplementation implements Serializable {



		/**
		*	Calculate the bond's present value.
		*	<p>
		*	Given a fixed, continuously compounded discount rate per a time unit, the formula to compute
		*	the bond's price is the sum of cash-flows discounted to the present.
		*
		*
		*	@param yield discount rate per a time unit
		*	@param carr cash flow (coupon and/or principal)
		*	@param darr distances, in years, between settlement and the bond's cash flow dates
		*	@param face redemption (face) value
		*	@param maturityYears time in years between settlement and maturity
		*
		*	@return the bond's price
		*/
		public double priceOfBond( double yield, double[] carr, double[] darr, double face, double maturityYears ) {
			double pv = 0. ;

			for( int i = 0; i < carr.length; i++ )
				pv += carr[i] * Math.exp( -yield * darr[i] ) ;	

			// The face is discounted at maturityYears on top of carr, so carr should not repeat
			// the redemption payment. Example: yield 0.05, carr {5} at 1 year and face 100 at 1
			// year give 105 * 0.9512 = 99.88.
			return pv += face * Math.exp( -yield * maturityYears ) ;
		}

			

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
		*	@param c_n cash flow (coupon and/or principal)
		*	@param d_n distances, in years, between settlement and the bond's cash flow dates
		*	@param face redemption (face) value
		*	@param t time in years between settlement and maturity
		*
		*	@return duration
		*/
		public double duration( double yield, double[] c_n, double[] d_n, double face, double t ) {
			int n = c_n.length ;
			double temp = 0. ;

			// d_n must be at least as long as c_n. Each flow is weighted by its time before
			// discounting.
			for( int i = 0; i < n; i++ )
				temp += d_n[i]*c_n[i]*Math.exp( -yield*d_n[i] ) ; 
			temp += t*face*Math.exp( -yield*t ) ;	// the face value, paid at maturity, as in priceOfBond

			// A price of zero makes the result infinite or NaN rather than throwing.
			return temp / priceOfBond( yield, c_n, d_n, face, t ) ;			// duration: changes in a yield cause a percentage change in price
		}



		/**
		*	Resolve the duration equation relative to percentage change in price.
		*
		*
		*	@param y change in yield
		*	@param d duration
		*
		*	@return dp percentage change in price
		*/
		public double percentagePriceChange( double y, double d ) {
			// First-order estimate dP/P = -D * dy. Example: duration 5 and a yield change of 0.01
			// give -0.05.
			return - d * y ;
		}


		/**
		*	Compute portfolio's bond weights
		*
		*	@param prices instruments' prices
		*
		*	@return instruments' portfolio weights
		*/
		public double[] weightOfBonds( double[] prices ) {
			// Weights are prices over their sum and add up to 1. Example: prices 60 and 40 give
			// 0.6 and 0.4. A zero sum gives non-finite weights, and an empty array returns an
			// empty one.
			double p1 = 0. ;

			for( int i = 0; i < prices.length; i++ )
				p1 += prices[i] ;

			double[] warr = new double[ prices.length ] ;

			for( int i = 0; i < prices.length ; i++ )
				warr[i] = prices[i] / p1 ;	

			return warr ;
		}
	


		/**
		*	Returns the duration of a bond portfolio.
		*
		*	@param darr duration of the portfolio's bonds
		*	@param warr bond weights in the portfolio
		*
		*	@return duration of a bond portfolio
		*/
		public double durationOfPortfolio( double[] darr, double[] warr ) {

			double temp1 = 0. ;
			int i = 0, 	index = 0 ;
			int j = 0 ;

			// Iterates over warr, so darr must be at least as long. With weights summing to 1 this
			// is a weighted average.
			for( i = 0; i < warr.length; i++ )
				temp1 += darr[i] * warr[i] ;	// duration of a portfolio is a weighted average of its bonds durations

			return temp1 ;
		}



		/**
		*	Returns the duration of a bond portfolio; merely a wrapper for the 
		*	<code> durationOfPortfolio </code> method.
		*
		*	@param darr duration of the portfolio's bonds
		*	@param prices prices of the bonds in the portfolio
		*
		*	@return duration of a bond portfolio
		*/
		public double durationOfPortfolioValue( double[] darr, double[] prices ) {
			// Bonds are weighted by their share of the total price.
			return durationOfPortfolio( darr, weightOfBonds( prices ) ) ;
		}
		

		/**
		*	Percentage price change of a portfolio; merely a wrapper for the <code> durationOfPortfolio </code>
		*	method.
		*
		*	@param y change in yield
		*	@param darr duration of the portfolio's bonds
		*	@param prices prices of the bonds in the portfolio
		*
		*	@return dp percentage change in price
		*/
		public double percentagePriceChange( double y, double[] darr, double[] prices ) {

			double[] warr = new double[ prices.length ] ; 
			double p1 = 0., 	dp = 0. ;


			warr = weightOfBonds( prices ) ;

			dp = durationOfPortfolio( darr, warr ) ;

			// Same first-order estimate as the single-bond case, using the portfolio duration.
			return - dp * y ;
		}
	

			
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
		*/
		public double percentagePriceChange( double dy, double y, double t ) {
			// Duration t is scaled by 1 + y for annual compounding. Example: dy 0.01, y 0.05, t 2
			// gives -0.02 / 1.05 = -0.01905.
			return - ( dy*t ) / ( 1 + y ) ;
		}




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
		*
		*	@return dp percentage change in price
		*/
		public double percentagePriceChange( double dy, double y, int k, double d_n ){
			// y / k is the per-period rate, and k is promoted to double before dividing. Example:
			// dy 0.01, y 0.06, k 2, d_n 4 gives -0.02 / 1.03 = -0.019417.
			return - ( dy*(d_n/k) ) / ( 1 + y/k ) ;
		}

	

			
	
		/**
		*	General case of duration.
		*/
		public double durationGeneral( double y, double px, double p ) {
			// A zero y or px gives a non-finite result.
			return - (1/y) * ( p / px ) ;
		}
	



		/**
		*	General percentage price change.
		*/
		public double percentagePriceChangeGeneral( double y, double dp ) {
			return - y * dp ;
		} 





		/**
		*	Calculate bond convexity.
		*	<p>
		*	In order to derive the price change
		*	formula that incorporates both duration and convexity, we take a Taylor series expansion
		*	of price around y. Convexity is the second derivative.
		*
		*
		*	@param yield discount rate per a time unit
		*	@param c_n cash flow (coupon and/or principal)
		*	@param d_n distances, in years, between settlement and the bond's cash flow dates
		*	@param face redemption (face) value
		*	@param maturityYears time in years between settlement and maturity
		*
		*	@return the bond's convexity
		*/
		public double convexity( double yield, double[] c_n, double[] d_n, double face, double maturityYears ) {
			double temp = 0. ; 
			int n = c_n.length ;

			// Price is computed from the same inputs, so convexity is expressed per unit of price.
			double pv = priceOfBond( yield, c_n, d_n, face, maturityYears ) ;

			// Each flow is weighted by its time squared; d_n must be at least as long as c_n.
			for( int i = 0; i < n; i++ )
				temp += c_n[i]*Math.pow( d_n[i], 2. )*Math.exp( -yield*d_n[i] ) ;
			temp += face*Math.pow( maturityYears, 2. )*Math.exp( -yield*maturityYears ) ;

			return temp / pv ;
		
		}


	
		/**
		*	Percentage price change.
		*
		*
		*	@param d duration
		*	@param c convexity
		*	@param y change in yield
		*
		*	@return dp percentage change in price
		*/
		public double bondPriceChange( double d, double c, double y )
		{
			// Second-order estimate -D * dy + 0.5 * C * dy^2. Example: D 5, C 30, dy 0.01 gives
			// -0.05 + 0.0015 = -0.0485.
			return - ( d*y ) + 0.5*c*Math.pow( y, 2. ) ;
		}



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
		*/
		public double durationHedgeRatio( double va, double da, double vt, double dt)
		{
			// Ratio of the target's value times duration to the hedge's. Example: vt 1,000,000, dt
			// 5, va 100,000, da 4 gives 12.5 contracts. A zero va or da gives infinity or NaN.
			return ( vt * dt ) / ( va * da ) ;
		}


	}



	/**
	 * Static, so all instances share the 600 calls. The count never goes below zero and returns to
	 * 600 only when the class is loaded again.
	 */
	private static int creditsLeft = 600 ;	// demo, limited usage

	private void payUp()
		throws DurationConvexityDemoException {

		if( creditsLeft == 0 ) 
			throw new DurationConvexityDemoException( "The demo version of the `DurationConvexity'" +
				" EJB component became unavailable after 600 method invocations. In order to pick up " +
				"where you left off you may either restart your Application Server or " +
				"redeploy the J2EE Application." ) ;
		else
			creditsLeft-- ;

	}



}
