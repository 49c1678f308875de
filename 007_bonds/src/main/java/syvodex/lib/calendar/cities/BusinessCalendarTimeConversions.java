package syvodex.lib.calendar.cities;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import syvodex.lib.calendar.BusinessCalendar;

/**
*	Stand-in for the maker's calendar library, which cannot be had: written here from its callers
*	in the bond components, with only what they use.
*	<p>
*	Date conversion routines: year fractions on a business calendar and accrued interest under the
*	usual day-count conventions.
*/


public class BusinessCalendarTimeConversions {


	/**
	*	Year fraction between two dates on the calendar: the days between their business days
	*	over the calendar's year basis; negative when <code> to </code> lies before <code> from </code>.
	*
	*	@param from start date
	*	@param to end date
	*	@param c business calendar
	*
	*	@return years between the dates
	*/
	public static double yearsBetweenAsDouble( Date from, Date to, BusinessCalendar c ) {
		return ChronoUnit.DAYS.between( c.businessDay( from ), c.businessDay( to ) ) / c.getDaysInYear() ;
	}


	/**
	*	@see #yearsBetweenAsDouble( Date, Date, BusinessCalendar )
	*
	*	@return one year fraction from <code> from </code> per date, in the order of <code> to </code>
	*/
	public static double[] yearsBetweenAsDoubleArray( Date from, Date[] to, BusinessCalendar c ) {
		double[] years = new double[ to.length ] ;

		for( int i = 0; i < to.length; i++ )
			years[i] = yearsBetweenAsDouble( from, to[i], c ) ;

		return years ;
	}


	/**
	*	Accrued interest that a buyer pays the seller on the settlement day.
	*	<p>
	*	Interest accrues from the later of the value date and the roll-up date (the last payment
	*	before settlement) towards the next coupon date, the first of
	*	<code> couponDatesAfterSettlement </code>, or the maturity date when none is left.
	*	The accrued interest is the share of that next coupon, <code> ai[0] </code>, that the
	*	day-count convention gives the time already run: 
	*	<pre>
	*		AI = ai[0] * yearFraction( start, settlement ) / yearFraction( start, next coupon )
	*	</pre>
	*	The coupon amounts are given, so the face value is not needed for this.
	*
	*	@param faceValue face value of the bond
	*	@param bondValueDate date when the bond's cash flows first appear
	*	@param settlementDate settlement day
	*	@param rollUpDate date of the last payment before settlement
	*	@param couponDatesAfterSettlement coupon dates strictly after settlement
	*	@param maturityDate maturity day
	*	@param ai coupon amounts, one per coupon date after settlement
	*	@param dayCountConv "ACT/365", "ACT/360", "30/360" or "ACT/ACT"
	*
	*	@return accrued interest
	*
	*	@throws IllegalArgumentException for another day-count convention
	*/
	public static double accruedInterest( double faceValue, Date bondValueDate, Date settlementDate,
		Date rollUpDate, Date[] couponDatesAfterSettlement, Date maturityDate, double[] ai,
		String dayCountConv ) {
		LocalDate start = BusinessCalendar.day( rollUpDate.after( bondValueDate ) ? rollUpDate : bondValueDate ) ;
		LocalDate next = BusinessCalendar.day( couponDatesAfterSettlement.length > 0 ? couponDatesAfterSettlement[0] : maturityDate ) ;

		return ai[0] * yearFraction( start, BusinessCalendar.day( settlementDate ), dayCountConv ) /
			yearFraction( start, next, dayCountConv ) ;
	}


	/**
	*	Year fraction between two days under a day-count convention.
	*/
	private static double yearFraction( LocalDate from, LocalDate to, String dayCountConv ) {
		long days = ChronoUnit.DAYS.between( from, to ) ;

		switch( dayCountConv ) {
			case "ACT/365" :
				return days / 365. ;
			case "ACT/360" :
				return days / 360. ;
			case "30/360" :
				int d1 = Math.min( from.getDayOfMonth(), 30 ), d2 = to.getDayOfMonth() ;
				if( d2 == 31 && d1 == 30 )
					d2 = 30 ;
				return ( 360 * ( to.getYear() - from.getYear() ) + 30 * ( to.getMonthValue() - from.getMonthValue() ) + d2 - d1 ) / 360. ;
			case "ACT/ACT" :
				// Each calendar year's days count over that year's length.
				double years = 0. ;
				for( LocalDate d = from; d.isBefore( to ); ) {
					LocalDate end = d.withDayOfYear( 1 ).plusYears( 1 ) ;
					if( end.isAfter( to ) )
						end = to ;
					years += ChronoUnit.DAYS.between( d, end ) / (double) d.lengthOfYear() ;
					d = end ;
				}
				return years ;
			default :
				throw new IllegalArgumentException( "Unknown day-count convention: " + dayCountConv ) ;
		}
	}


}
