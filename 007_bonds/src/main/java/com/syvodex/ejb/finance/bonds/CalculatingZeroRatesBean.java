package com.syvodex.ejb.finance.bonds;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import syvodex.lib.calendar.BusinessCalendar;
import syvodex.lib.calendar.cities.BusinessCalendarTimeConversions;

/**
*	The main class implementing the <code> CalculatingZeroRates </code> EJB component.
*/


public class CalculatingZeroRatesBean implements SessionBean {

	private SessionContext ctx ;		/** EJB context */
	private CalculatingZeroRatesImplementation innerReference = null ;	/** EJB component implementation object stored inside this EJB component */


	/**
	*	As any <code> SessionBean </code> this one must have the method <code> ejbCreate() </code>.
	*/
	public void ejbCreate() {
		// The implementation has no fields, so this one instance serves every business call. Those
		// calls need ejbCreate to have run first.
		innerReference = new CalculatingZeroRatesImplementation() ;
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
	*	@see CalculatingZeroRates#zeroRateFromZeroBond 
	*/
	public double zeroRateFromZeroBond( Date settlement, Date maturity, double fv, double pv, 
		BusinessCalendar c ) throws CalculatingZeroRatesDemoException {
		// A credit is taken before the dates are converted, so a call that then fails still uses
		// one up.
		payUp() ;
		return innerReference.zeroRateFromZeroBond( BusinessCalendarTimeConversions.yearsBetweenAsDouble( settlement, maturity, c ) , fv, pv ) ;
	}


	/**
	*	@see CalculatingZeroRates#zeroRateFromZeroBond 
	*/
	public double zeroRateFromZeroBond( double tfv, double fv, double pv ) 
		throws CalculatingZeroRatesDemoException {
		payUp() ;
		return innerReference.zeroRateFromZeroBond( tfv, fv, pv ) ;
	}




	/**
	*	@see CalculatingZeroRates#zeroRateBootstrap 
	*/
	public double zeroRateBootstrap( Date settlement, Date maturity, double[] c_i, Date[] c_d, 
		double[] r_i, double pv, double fv, BusinessCalendar c_l )
		throws CalculatingZeroRatesDemoException {
		payUp() ;
		return innerReference.zeroRateBootstrap( BusinessCalendarTimeConversions.yearsBetweenAsDouble(settlement,maturity,c_l), 
			c_i, BusinessCalendarTimeConversions.yearsBetweenAsDoubleArray( settlement, c_d, c_l ), 
			r_i, pv, fv ) ;
	}


	/**
	*	@see CalculatingZeroRates#zeroRateBootstrap 
	*/
	public double zeroRateBootstrap( double t_n, double[] carr, double[] darr, double[] rarr,
		double pv, double fv ) throws CalculatingZeroRatesDemoException {
		payUp() ;
		return innerReference.zeroRateBootstrap( t_n, carr, darr, rarr, pv, fv ) ;
	}



	/**
	*	@see CalculatingZeroRates#zeroRateCurve 
	*/
	public double zeroRateCurve( double[] arr, Date settlement, Date[] carr, double t_c, BusinessCalendar c ) 
		throws CalculatingZeroRatesDemoException {
		payUp() ;
		// Only the maturity dates are converted to years from settlement; t_c is passed through
		// and must already be in years from settlement.
		return innerReference.zeroRateCurve( arr, BusinessCalendarTimeConversions.yearsBetweenAsDoubleArray( settlement, carr, c ), t_c ) ;
	}


	/**
	*	@see CalculatingZeroRates#zeroRateCurve 
	*/
	public double zeroRateCurve( double[] arr, double[] carr, double t_c ) 
		throws CalculatingZeroRatesDemoException {
		payUp() ;
		return innerReference.zeroRateCurve( arr, carr, t_c ) ;
	}



	/**
	*	A "nested class" implementing the `CalculatingZeroRates' EJB component functionality.
	*/

	private static class CalculatingZeroRatesImplementation implements Serializable {


		/** 
		*	@see CalculatingZeroRates#zeroRateFromZeroBond( Date, Date, double, double, BusinessCalendar )
		*/
		public double zeroRateFromZeroBond( double t, double fv, double pv ) {
			// Equals ln(fv / pv) / t. Example: fv 100, pv 90, t 1 gives ln(1.1111) = 0.1054. A
			// zero t or pv gives a non-finite value, not an exception.
			return (1.0/t) * Math.log( 1.0 + (fv - pv)/pv ) ;
		}



		/** 
		*	@see CalculatingZeroRates#zeroRateBootstrap( Date, Date, double[], Date[], double[], double, double, BusinessCalendar )
		*/
		public double zeroRateBootstrap( double t_n, double[] carr, double[] darr, double[] rarr,
			double pv, double fv ) {
			double temp = 0. ;

			// Each known cash flow is discounted at its own zero rate; darr and rarr must be at
			// least as long as carr.
			for( int i = 0; i < carr.length; i++ )
				temp += carr[i] * Math.exp( -rarr[i] * darr[i] ) ;

			// Solves pv = temp + fv * exp(-r * t_n) for r. Example: pv 100, temp 9, fv 100, t_n 2
			// gives -ln(0.91) / 2 = 0.0472. If pv is not above temp the result is NaN or infinity.
			return - Math.log( (pv - temp) / fv ) / t_n ;
		}



		/** 
		*	@see CalculatingZeroRates#zeroRateCurve( double[], Date, Date[], double, BusinessCalendar )
		*/
		public double zeroRateCurve( double[] arr, double[] carr, double t_c ) {
			if( carr.length != arr.length )
				throw new IllegalArgumentException( "The number of zero rates and maturities must be the same." ) ;
			
			double r_c ;
			int i = 0 ;

			// Needs at least two maturities in ascending order. If no pair brackets t_c, i stays 0
			// and the clamp below sets the result.
			for( int j = 0; j < carr.length - 1; j++ )	// bracketing maturities
				if( carr[j] <= t_c && t_c <= carr[j+1] ) {
					i = j ;
					break ;
				}

			// Line through (carr[i], arr[i]) and (carr[i+1], arr[i+1]). Example: maturities 1 and
			// 2 with rates 0.03 and 0.04 give 0.035 at t_c 1.5.
			r_c = (arr[i]-arr[i+1])/(carr[i]-carr[i+1])*t_c + 
				(arr[i] - (arr[i]-arr[i+1])/(carr[i]-carr[i+1])*carr[i]) -0. ; 

			// Outside the curve the nearest end rate replaces the value just computed.
			if( t_c <= carr[0] )
				r_c = arr[0] ;
			else if( t_c >= carr[carr.length-1]  )
				r_c = arr[carr.length-1] ;

			return r_c ;
		}



	}


	private static int creditsLeft = 150 ;	// demo, limited usage

	private void payUp()
		throws CalculatingZeroRatesDemoException {

		// creditsLeft is static, so all instances share the 150 calls. It never drops below zero
		// and resets only when the class is loaded again.
		if( creditsLeft == 0 ) 
			throw new CalculatingZeroRatesDemoException( "The demo version of the `CalculatingZeroRates'" +
				" EJB component became unavailable after 150 method invocations. In order to pick up " +
				"where you left off you may either restart your Application Server or " +
				"redeploy the J2EE Application." ) ;
		else
			creditsLeft-- ;

	}


}
