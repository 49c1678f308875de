package com.syvodex.ejb.finance.bonds;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import syvodex.lib.calendar.BusinessCalendar;
import syvodex.lib.calendar.cities.BusinessCalendarTimeConversions;

/**
*	The main class implementing the <code> ForwardRates </code> EJB component.
*	<p>
*	Rates are annual, continuously compounded, as fractions. Times in days count from the current
*	day; the Date forms take the days between the dates on the business calendar (its year basis
*	times the years between them).
*	<ul>
*	<li> <code> forwardRate </code>: the rate for the period between two maturities implied by the
*	zero rates to them, <code> (r2 t2 - r1 t1) / (t2 - t1) </code>.
*	<li> <code> forwardRateAgreement </code>, Date form: the value, on the current day, of an
*	agreement that receives the contract rate on the nominal amount for the period from
*	settlement to maturity and pays the market rate, discounted at the market rate from maturity:
*	<code> N (contract - market) tau exp( -market (maturity - now) ) </code>, with
*	<code> tau </code> the period's days over <code> daysPerYear </code>.
*	<li> <code> forwardRateAgreement </code>, numeric form: it has no market rate, so it values
*	what the names leave: the interest the agreement fixes, <code> N contract tau </code>,
*	discounted at the contract rate from maturity to <code> timeInDays </code>.
*	<li> <code> settlement </code>: the amount paid at settlement to the buyer of the agreement,
*	<code> N (market - contract) tau / (1 + market tau) </code>, negative when the buyer pays;
*	<code> tau </code> is in years of 365 days (the numeric form) or on the calendar (the Date form,
*	which does not need the current date).
*	</ul>
*/


public class ForwardRatesBean implements SessionBean {

	private SessionContext ctx ;		/** EJB context */
	private ForwardRatesImplementation innerReference = null ;	/** EJB component implementation object stored inside this EJB component */


	/**
	*	As any <code> SessionBean </code> this one must have the method <code> ejbCreate() </code>.
	*/
	public void ejbCreate() {
		innerReference = new ForwardRatesImplementation() ;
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
	*	@see ForwardRates#forwardRate 
	*/
	public double forwardRate( double annualRate1, double annualRate2, Date currentDate,
		Date maturityDate1, Date maturityDate2, BusinessCalendar businessCalendar )
		throws ForwardRatesDemoException {
		payUp() ;
		return innerReference.forwardRate( BusinessCalendarTimeConversions.yearsBetweenAsDouble( currentDate, maturityDate1, businessCalendar ),
			annualRate1, BusinessCalendarTimeConversions.yearsBetweenAsDouble( currentDate, maturityDate2, businessCalendar ), annualRate2 ) ;
	}


	/**
	*	@see ForwardRates#forwardRate 
	*/
	public double forwardRate( double timeInYears1, double annualRate1, double timeInYears2,
		double annualRate2 ) throws ForwardRatesDemoException {
		payUp() ;
		return innerReference.forwardRate( timeInYears1, annualRate1, timeInYears2, annualRate2 ) ;
	}


	/**
	*	@see ForwardRates#forwardRateAgreement 
	*/
	public double forwardRateAgreement( double nominalAmount, double contractRate,
		Date currentDate, Date settlementDate, Date maturityDate,
		double marketRate, double daysPerYear, BusinessCalendar businessCalendar )
		throws ForwardRatesDemoException {
		payUp() ;
		return innerReference.forwardRateAgreement( nominalAmount, contractRate, marketRate, marketRate,
			days( currentDate, settlementDate, businessCalendar ), days( currentDate, maturityDate, businessCalendar ), daysPerYear ) ;
	}


	/**
	*	@see ForwardRates#forwardRateAgreement 
	*/
	public double forwardRateAgreement( double nominalAmount, double contractRate,
		double timeInDays, double settlementTimeInDays, double maturityTimeInDays,
		double daysPerYear ) throws ForwardRatesDemoException {
		payUp() ;
		return innerReference.forwardRateAgreement( nominalAmount, contractRate, 0., contractRate,
			settlementTimeInDays - timeInDays, maturityTimeInDays - timeInDays, daysPerYear ) ;
	}


	/**
	*	@see ForwardRates#settlement 
	*/
	public double settlement( double nominalAmount, double contractRate, Date currentDate,
		Date settlementDate, Date maturityDate, double marketRate,
		BusinessCalendar businessCalendar ) throws ForwardRatesDemoException {
		payUp() ;
		return innerReference.settlement( nominalAmount, contractRate,
			BusinessCalendarTimeConversions.yearsBetweenAsDouble( settlementDate, maturityDate, businessCalendar ), marketRate ) ;
	}


	/**
	*	@see ForwardRates#settlement 
	*/
	public double settlement( double nominalAmount, double contractRate, double settlementTimeInDays,
		double maturityTimeInDays, double marketRate ) throws ForwardRatesDemoException {
		payUp() ;
		return innerReference.settlement( nominalAmount, contractRate,
			( maturityTimeInDays - settlementTimeInDays ) / 365, marketRate ) ;
	}


	/**
	*	Days between two dates on the business calendar.
	*/
	private static double days( Date from, Date to, BusinessCalendar c ) {
		return BusinessCalendarTimeConversions.yearsBetweenAsDouble( from, to, c ) * c.getDaysInYear() ;
	}



	/**
	*	A "nested class" implementing the `ForwardRates' EJB component functionality.
	*/

	private static class ForwardRatesImplementation implements Serializable {


		public double forwardRate( double t1, double r1, double t2, double r2 ) {
			return ( r2 * t2 - r1 * t1 ) / ( t2 - t1 ) ;
		}


		/**
		*	Value of receiving <code> contractRate </code> and paying <code> floatingRate </code>
		*	on <code> n </code> from <code> settlement </code> to <code> maturity </code> days
		*	from now, discounted from maturity at <code> discountRate </code>.
		*/
		public double forwardRateAgreement( double n, double contractRate, double floatingRate,
			double discountRate, double settlement, double maturity, double daysPerYear ) {
			return n * ( contractRate - floatingRate ) * ( maturity - settlement ) / daysPerYear *
				Math.exp( -discountRate * maturity / daysPerYear ) ;
		}


		public double settlement( double n, double contractRate, double tau, double marketRate ) {
			return n * ( marketRate - contractRate ) * tau / ( 1 + marketRate * tau ) ;
		}


	}


	/**
	 * Static, so all instances share the 300 calls. The count never goes below zero and returns to
	 * 300 only when the class is loaded again.
	 */
	private static int creditsLeft = 300 ;	// demo, limited usage

	private void payUp()
		throws ForwardRatesDemoException {

		if( creditsLeft == 0 ) 
			throw new ForwardRatesDemoException( "The demo version of the `ForwardRates'" +
				" EJB component became unavailable after 300 method invocations. In order to pick up " +
				"where you left off you may either restart your Application Server or " +
				"redeploy the J2EE Application." ) ;
		else
			creditsLeft-- ;

	}


}
