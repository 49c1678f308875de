package com.syvodex.ejb.finance.interest;

import javax.ejb.EJBLocalObject;

/**
* InterestLocal is the local interface
* of the Interest EJB.
* <p>
* The following methods are defined:
* <P>
* double {@link #depositAfterOnePeriod(double,double)}
* <br>
* double {@link #realWorth(double,double,double)},<br>
* double {@link #realWorthEurope(double,double,int,double,double)},<br>
* double {@link #realWorthGeneral(double,double,int,int,double,double)},<br>
* double {@link #realWorthUkJapan(double,double,int,double,double)},<br>
* <br>
* double {@link #realReturn(double,double)},<br>
* double {@link #realReturnEurope (double,double,int,int)},<br>
* double {@link #realReturnGeneral(double,double,int,double,double)},<br>
* double {@link #realReturnUkJapan (double,double,int,int)}.<br>
* <br>
* double {@link #initialWorth(double,double,double,double,double,double)},<br>
* double {@link #initialDeposit(double,double,double)},<br>
* double {@link #accumulatedValue(double,int,double)},<br>
* double {@link #depreciation(double,double,int)},<br>
* double {@link #depreciation(double[],double)},<br>
* double {@link #depreciationRate(double,double,int)},<br>
* double {@link #continuouslyCompounded(double,double,double)},<br>
* double {@link #initialInvestment(double,double,double)}.<br>
* <br>
* Following class also belong to the model of Calculator<br>
* com.syvodex.ejb.finance.interest.*<br>
* {@link ValueOfAnnuityCertainLocal}<br>
* {@link ValueReturnYieldLocal}<br>
* {@link EffectiveAndNominalInterestLocal}<br>
* {@link LeasePurchaseLocal}<br>
* {@link ConverseionRepaymentLocal}<br>
* {@link DeveloperLocal}<br>
 *
 * @see ValueOfAnnuityCertainLocal
 * @see ValueReturnYieldLocal
 * @see InvestmentAppraisalLocal
 * @see LeasePurchaseLocal
 * @see ConverseionRepaymentLocal
 * @see EffectiveAndNominalInterestLocal
 * @see DeveloperLocal
 * @see InterestException
*
*/
public interface InterestLocal extends EJBLocalObject {


/**
* The initial deposit required to achieve the target futureValue
* in a given number of years at the given interestRate.
* <p>
* The futureValue, interestRate and years must be greater than zero
* otherwise an exception is thrown.
* <p>
* @param futureValue the future desired value.
* @param interestRate is the given yearly interest rate.
* @param years is the given number of years.
*/
public double initialInvestment(double futureValue, double interestRate,
    double years) throws  InterestDemoException;

/**
* Works out the amount in a fund at the end of a
* given number of years.This is also called the
* sinking principle.
* <p>
* @param finalPayment is the final payment amount.
* @param interestRate is the interest rate in percentage
* @param years is the number of years during which the payment is made.
* @return The required payment at the end of each period
* <br>
* Sample:<br>
* finalPayment is raised with yearly 15% in 12 years
*
* <pre>
*  {@code
*   // import the package
*   import com.syvodex.ejb.finance.interest.*;
*   ...
*   HomeHandle handle;
*   Properties env = new Properties();
*   env.put(Context.INITIAL_CONTEXT_FACTORY, "jrun.naming.JRunInitialContextFactory");
*   env.put(Context.PROVIDER_URL, "192.168.0.3:2090");
*   double finalPayment= 2000.0;
*   double rate=0.15; //15.000%
*   double years=12;
*   double payment=1309.68529698114075;
*   try {
*        ValueOfAnnuityCertainHome home = (ValueOfAnnuityCertainHome)(
*                    new InitialContext(env)).lookup("ValueOfAnnuityCertain");
*    handle = home.getHomeHandle();
*    //Create remote interface
*    InterestRemote interest= home.create();
*    double currentPayment=interest.continuouslyCompounded(finalPayment, rate, years);
*    //test value
*    assertTrue(Math.abs(payment-currentPayment) < f_accuary_limit);
*    } catch (Exception e) {
*        //handle exception
*     ...
*  }
* }
*</pre>
*/
public double continuouslyCompounded(double finalPayment, double interestRate,
        double years) throws InterestDemoException;

/**
* Works out the reducing balance depreciation rate
* given the asset cost, its salvage value and the number of years.
* <p>
* The closing balances are assumed to be actual recoveries.
* @param purchase is the asset cost.
* @param salvage is the salvage (scrap)value of the asset.
* @param years is the number of years over which the asset will be depreciated.
* @return The depreciation rate.
*/
public double depreciationRate(double purchase, double salvage,
        int years) throws InterestDemoException;

/**
* Works out the depreciation allowance for each year
* given the asset cost, its salvage value and the number of years.
* <p>
* The closing balances are assumed to be actual recoveries.
* @param ar value is the yearly allowance.
*/
public double depreciation(double ar[],double pov) throws InterestDemoException;

/**
* Works out the depreciation allowance for each year
* given the asset cost, its salvage value and the number of years.
* <p>
* The closing balances are assumed to be actual recoveries.
* @param purchase is the asset cost.
* @param salvage is the salvage (scrap)value of the asset.
* @param years is the number of years over which the asset will be depreciated.
* @return The depreciation allowance for each year.
*/
public double depreciation(double purchase, double salvage, int years)
    throws InterestDemoException;

/**
* Works out the initial investment needed to achieve a final payment.
* <p>
* @param futurePayment is the final payment amount.
* @param interestRate is the interest rate in percentage
* @param years is the number of years during which the payment is made.
* @return The required payment at the end of each period
* <br>
* Sample:<br>
* 2000.0 is raised with 15% in 12 years
*
* <pre>
*   // import the package
*   import com.syvodex.ejb.finance.interest.*;
*   ...
*   HomeHandle handle;
*   Properties env = new Properties();
*   env.put(Context.INITIAL_CONTEXT_FACTORY, "jrun.naming.JRunInitialContextFactory");
*   env.put(Context.PROVIDER_URL, "192.168.0.3:2090");
*   double lpp = 2000.0;
*   double rate=0.15; //15.000%
*   double years=12;
*   double initial=407.12079599543936;
*   try {
*        ValueOfAnnuityCertainHome home = (ValueOfAnnuityCertainHome)(
*                    new InitialContext(env)).lookup("ValueOfAnnuityCertain");
*    handle = home.getHomeHandle();
*    // Create remote interface
*    InterestRemote interest= home.create();
*    double currentInitial=interest.initialInvestment(lpp, rate, years);
*    // test value
*    assertTrue(Math.abs(initial-currentInitial) < f_accuary_limit);
*    } catch (Exception e) {
*        // handle exception
*     ...
*  }
* </pre>
*/
public double initialDeposit(double futurePayment,
        double interestRate, double years) throws InterestDemoException;

/**
* Works out the accumulated principal over a given
* time, given the interest rate and the number
* of periods.
* <p>
* The future principal should be greater than or equal to zero
* methods.
* The interest is assmued per year rate.
* @param fp is the future expected principal.
* @param ip is the interest rate.
* @param t is the time span in years.
* @return The initial principal.
*/
public  double accumulatedValue(double fp,int ip,double t)
    throws InterestDemoException;

/**
* Works out the average interest rate in percentage
* given a table of yearly interest rates.
* <p>
* The interest rates can be negative but not less than -99
* methods.
* @return The interest rate.
*/
public double averageInterest(double [] interestRates) throws InterestDemoException;

/**
* Works out the average inflation rate in percentage
* given a table of monthly inflation rates (can be negative).
* The inflation rates can be negative but not less than -99.
* @return The inflation rate.
*/
public double averageInflation(double [] inflationRates) throws InterestDemoException;
/**
* Calculates the real return on an investment taking
* inflation into account.
* <p>
* Both interest and inflation rates must greater than -99
* @param interestRate is the deposit interest rate in percentage.
* @param inflation is the inflation rate in percentage
* @return the real interest rate based on the inflation
*/
public double realReturn(double interestRate,double inflation) throws InterestDemoException;

/**
* Calculates the worth of a given principal inflated at a given
* rate for a specified number of icompounding occasions per year.
* <p>
* Both interest and inflation rates must greater than -99.
* @param principal is the initial deposit amount.
* @param inflation is the inflation rate in percentage
* @param years is the number of years after which the deposit is withdrawn.
* @param interestRate is the user input of the deposit interest rate in percentage.
* This field is enabled when location is "General". The value is set to 0 otherwise.
* @param compounding is compounding for each time period such as
* 52 weekly, 365 daily, 12 monthly, 1 yearly, 2 semi-annually etc.
* @return the real interest rate based on the inflation
*/
public double realWorthGeneral(double principal,double inflation,int years,int compounding, double  interestRate, double location) throws InterestDemoException;

/**
* Gets the real interest rate based on the nominal
* interest rate and inflation.
*<p>
* Both nominal interest rate and inflation must be greater
* than 0.
* @param interestRate The nominal interest rate.
* @param inflation is the inflation rate in percentage.
* @param years is the number of years after which the deposit is withdrawn.
* @param interestRate2 is the user input of the deposit interest rate in percentage.
* This field is enabled when location is "General". The value is set to 0 otherwise.
* @param location defines the location as<br>
* 0 "General"<br>
* 1 "EuropeMonthly",<br>
* 2 "UK Two-Monthly",<br>
* 3 "Japan BiAnnual",<br>
* 4 "Japan Monthly"
* @return The real interest rate.
*/
public double realReturnGeneral(double interestRate, double inflation,
        int years, double interestRate2, double location) throws InterestDemoException;

/**
* Gets the real interest rate based on the nominal
* interest rate and inflation.
*<p>
* Both nominal interest rate and inflation must be greater
* than 0.
* @param interestRate is the deposit interest rate in percentage.
* @param inflation is the inflation rate in percentage.
* @param months is the number of months in a year.
* @param years is the number of years after which the deposit is withdrawn.
* @return The real interest rate.
*/
public double realReturnEurope(double interestRate, double inflation,
        int months, int years) throws InterestDemoException;

/**
* Gets the real interest rate based on the nominal
* interest rate and inflation.
*<p>
* Both nominal interest rate and inflation must be greater
* than 0.
* @param interestRate is the deposit interest rate in percentage.
* @param inflation is the inflation rate in percentage.
* @param months is the number of months in a year.
* @param years is the number of years after which the deposit is withdrawn.
* @return The real interest rate.
*/
public double realReturnUkJapan(double interestRate, double inflation,
        int months, int years) throws InterestDemoException;

/**
* The deposit that should be made now at the current
* rate of interest to obtain a principal after a given
* number of years.
* <p>
* The interest rate and futureWorth must be greater than -99 otherwise an
* exception is thrown.
* @param futureWorth is the nominal financial commitment in years.
* @param interestRate is the given yearly interest rate.
* @param inflation is the given inflation.
* @param years is the number or years.
* @param interestRate2 is the user input of the deposit interest rate in percentage.
* This field is enabled when location is "General". The value is set to 0 otherwise.
* @param location defines the location as<br>
* 0 "General"<br>
* 1 "Europe Monthly",<br>
* 2 "UK Two-Monthly",<br>
* 3 "Japan Bi-Annual",<br>
* 4 "Japan Monthly"
* @return the minimum amount that needs to be invested today in order to achieve a nominal amount
year time.
*/
public double initialWorth(double futureWorth, double interestRate, double inflation,
        double years, double interestRate2, double location) throws  InterestDemoException;

/**
* Calculates the real worth of a given principal inflated at a given
* rate for a specified number of compounding per year.
* <p>
* Both compounding and inflation rates must be greater than -99.
* The interest is assumed to be nominal.
* @param principal is the initial deposit amount.
* @param inflation is the inflation rate in percentage
* @param months is the number of months in a year.
* @param years is the number of years after which the deposit is withdrawn.
* @param interestRate is the user input of the deposit interest rate in percentage.
* This field is enabled when location is "General". The value is set to 0 otherwise.
* @return the real interest rate based on the inflation.
*/
public double realWorthUkJapan(double principal,double inflation,int months,double years, double interestRate)
        throws InterestDemoException;

/**
* Calculates the real worth of a given principal inflated at a given
* rate for a specified number of compounding per year.
* <p>
* Both compounding and inflation rates must be greater than -99
* @param principal is the initial deposit amount.
* @param inflation is the inflation rate in percentage
* @param months is the number of months in a year.
* @param years is the number of years after which the deposit is withdrawn.
* @param interestRate is the user input of the deposit interest rate in percentage.
* This field is enabled when location is "General". The value is set to 0 otherwise.
* @return the real interest rate based on the inflation
*/
public double realWorthEurope(double principal,double inflation,int months,double years, double interestRate)
        throws InterestDemoException;

/**
* Works out the real worth of a principal given the running
* interest rate and the inflation rate.
*
* @param principal is initial sum of money deposited.
* @param runningRate is the running interest rate in percentage
* @param inflation is the inflation rate in percentage
*/
public double realWorth(double principal,double runningRate,double inflation) throws InterestDemoException;

/**
* Works out the amount in principal after one period,
* given the interest rate.
*
* @param principal is initial sum of money deposited.
* @param interestRate is the interest rate in percentage
* @return The final principal.
*/
public double depositAfterOnePeriod(double principal, double interestRate) throws InterestDemoException;
}
