package syvodex.lib.calendar;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
*	Stand-in for the maker's calendar library, which cannot be had: written here from its callers
*	in the bond components, with only what they use.
*	<p>
*	A business calendar to account for holidays: it knows its year basis in days (365 unless
*	given) and its holidays. A day that falls on a holiday counts as the next business day.
*	A client creates it and passes it through remote calls, so it is Serializable.
*/


public class BusinessCalendar implements Serializable {

	private double daysInYear ;		/** year basis in days */
	private Set<LocalDate> holidays = new HashSet<LocalDate>() ;


	/**
	*	A calendar with a 365-day year and no holidays.
	*/
	public BusinessCalendar() {
		this( 365., new Date[0] ) ;
	}


	/**
	*	@param daysInYear year basis in days
	*	@param holidays the days that are no business days
	*/
	public BusinessCalendar( double daysInYear, Date[] holidays ) {
		this.daysInYear = daysInYear ;
		for( int i = 0; i < holidays.length; i++ )
			this.holidays.add( day( holidays[i] ) ) ;
	}


	/**
	*	@return year basis in days
	*/
	public double getDaysInYear() {
		return daysInYear ;
	}


	/**
	*	@param date a date
	*	@return the date's day, moved forward past holidays
	*/
	public LocalDate businessDay( Date date ) {
		LocalDate d = day( date ) ;
		while( holidays.contains( d ) )
			d = d.plusDays( 1 ) ;
		return d ;
	}


	/**
	*	@param date a date
	*	@return the date's day in this machine's time zone
	*/
	public static LocalDate day( Date date ) {
		return Instant.ofEpochMilli( date.getTime() ).atZone( ZoneId.systemDefault() ).toLocalDate() ;
	}


}
