package com.syvodex.ejb.finance.interest;

import javax.ejb.EJBLocalObject;

/**
* ValueReturnYieldLocal represents a Syvodex local stateless
* session EJB for yield, present value and real return calculation.
* <p>
* The methods in this class calculate the yields related variables including
* the present values and real returns.
* <ul>
* <li>{@link #nominalYield(double,double)} evaluate the yield from each effective yield which is
* affected by compounding periodically
* <li>{@link #yield(double,double,int)} evaluate the yield according to the purchasing price
* <li>{@link #presentValue(double,double,double,double,int,int)} and
* {@link #presentValue(double,double,double)}
* evaluate the present values of investment and deposit
* <li>{@link #realReturnRepo(double,double,double,double)} evaluates the real return for the repo option
* </ul>
* <p>
* ValueReturnYieldLocal double contains the following methods:
* <UL>
* <LI>{@link #nominalYield(double,double)} is related to compounding and effective interest rate
* <LI>{@link #presentValue(double,double,double,double,int,int)} and
* {@link #presentValue(double,double,double)} are used for Compound interest present value calculation
* <LI>{@link #realReturnRepo(double,double,double,double)} is used for repo real return interest calculation
* <LI>{@link #yield(double,double,int)} evaluates yeild related to redemption
* </UL>
* <p>
* The following classes also belong to the model of Calculator<br>
* com.syvodex.ejb.finance.interest.*<br>
* {@link InterestLocal}<br>
* {@link ValueOfAnnuityCertainLocal}<br>
* {@link EffectiveAndNominalInterestLocal}<br>
* {@link LeasePurchaseLocal}<br>
* {@link ConverseionRepaymentLocal}<br>
* {@link DeveloperLocal}<br>
 *
 * @see InterestLocal
 * @see ValueOfAnnuityCertainLocal
 * @see ValueReturnYieldLocal
 * @see InvestmentAppraisalLocal
 * @see LeasePurchaseLocal
 * @see ConverseionRepaymentLocal
 * @see EffectiveAndNominalInterestLocal
 * @see DeveloperLocal
*
*/
public interface ValueReturnYieldLocal extends EJBLocalObject {

/**
* This method takes the present value of a regular investment payments
* where r is the rate of interest per time period, and g is the gross payment
* <p>
* It deals with a class of problem where if necessary a residual amount of money
* is added or subtracted from the present value.
*
* <H3>Redemption </h3>
* This method takes redumption value and the siking fund into account.
* <p>
* In this method, <UL>
* <LI>r - the user entered rate of interest for yearly periods
* <LI>n - number of years which is then multiplied by the number of
*         periods per year.
* <LI>g - gross payment that is made
* <LI>cp - number of compounding periods per year.
* <LI>p - number of yearly periods
* <LI>sf - selling, finance charges and all other reductions made on the entire
*          deal to arrive at the nominal or the closing redemption.
* </UL>
* <H3> Variables in calculation</H3>
* <DL>
* <DT> Variable </DT><dd>Explanation</DD>
* <DT> n</DT><dd> the user entered number of years</DD>
* <DT> g</DT><dd> the user entered gross payment.</DD>
* <DT> r</DT><dd> the periodic rate of interest = r/(100 * cp)</DD>
* <DT> temp</DT><dd> is the report field.</DD>
* <DT> fv </DT> <dd>future value of temp</DD>
* <DT> pv </DT> <dd>Formula is pv = fv * (1 + r)^(-n * cp) *100/(100 + r)</DD>
* <DT> pv </DT><dd> is the writedown or limit.</DD>
* </DL>
*
*<br>
*Sample:<br>
* 1 pound will be raised with yearly 8% in 3 years<br>
*<br>
*
* <pre>
*   // import the package
*   import com.syvodex.ejb.finance.interest.*;
*   ...
*   HomeHandle handle;
*   Properties env = new Properties();
*   env.put(Context.INITIAL_CONTEXT_FACTORY, "jrun.naming.JRunInitialContextFactory");
*   env.put(Context.PROVIDER_URL, "192.168.0.3:2090");
*   double interestRate=0.08; //8.000%
*   int years=3;
*   double payment=20126.63; //
*   double excpected=189999.02;
*   double writedown=2;
*   try {
*        ValueReturnYieldHome home = (ValueReturnYieldHome)(
*                    new InitialContext(env)).lookup("ValueReturnYield");
*    handle = home.getHomeHandle();
*    //Create remote interface
*    ValueReturnYieldRemote vry= home.create();
*    double result=vry.presentValue(interestRate, years, payment, writedown,4, 1);
*    //test value
*    assertTrue(Math.abs(result-excpected) < f_accuary_limit);
*    } catch (Exception e) {
*        //handle exception
*     ...
*  }
* </pre>
*
* @param r is the interest rate in percentage
* @param g is the payment.
* @param n is the number of interest payments per year.
* @param p is the number of years.
* @param sf is the selling charges finance charge in percentage.
* @param compounding is the compounding periods per year.
* @return redemption
*/
public double presentValue(double r, double g, double n, double p, int sf, int compounding) throws ValueReturnYieldDemoException;
/**
* This method takes the present value of a regular investment payments
* where r is the rate of interest per time period, and g is the gross payment
* <p>
* No residuals and other variables etc.. are added to the present value.
* <p>
* @param r the interest paid
* @param n the number of period
* @param g the gross payment
*/
public double presentValue(double r, double n, double g) throws ValueReturnYieldDemoException;

/**
* Redemption yield<br>
* Number of interst payments per year including
* coupon for QCD.
*<p>
* Treasury stocks etc pay half yearly, but list yield based
* on yearly periods.
* <P>
* Use get to get inputs/calculate outputs<br>
* <BR>
* Yield=(couponrate+(((faceValue-price)/yearsToRedemption))*100/faceValue)*100/(100+price) % <BR>
* @param price is the cost of bond.
* @param faceValue is the redemption value.
* @param yearsToRedemption is the number (integer) of years to redemption.
*/
public double yield(double price, double faceValue, int yearsToRedemption)  throws ValueReturnYieldDemoException;

/**
* Works out the real return on a given investment repurchase over a given period and the given inflation.
* <p>
* The inflation of the price must be input.
* @param monthlyRate is the monthly nominal deposit interest rate in percentage.
* @param buyingPrice is the price repurchased by the company.
* @param sellingPrice is the seiing price sold to the company.
* @param inflation is the inflation rate in percentage taken by the days of the interest rate.
* @return the real interest rate based on the inflation
*/
public double realReturnRepo(double monthlyRate, double buyingPrice, double sellingPrice,  double inflation) throws ValueReturnYieldDemoException;

/**
* Calculate the nominal yield given that the effictive yield is affected by compounding periodically.
* <p>
* The number of compounding in a year must be input.
* @param effectiveRate is the effective interest rate in percentage.
* @param period is the compounding for each time period such as 52 weekly, 365 daily, 12 monthly, 1 yearly,
* 2 semi-annually.
*/
public double nominalYield(double effectiveRate, double period) throws ValueReturnYieldDemoException;

}
