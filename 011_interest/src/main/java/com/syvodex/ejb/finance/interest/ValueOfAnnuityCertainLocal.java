package com.syvodex.ejb.finance.interest;

import javax.ejb.EJBLocalObject;

/**
* ValueOfAnnuityCertainLocal is the Local interface
* of the ValueOfAnnuityCertain EJB.
* <p>
* The following methods are defined:
* <P>
* double {@link #paymentsOfOnePerInterval(double,int)},<br>
* double {@link #paymentsOfOnePerIntervalInAdvance(double,int)},<br>
* double {@link #accumulatedSeriesOfPayments(double,int)},<br>
* double {@link #accumulatedSeriesOfPaymentsInAdvance(double,int)},<br>
* double {@link #continuousSeriesOfPaymentsAtEndOfInterval(double,double,double)},<br>
* <p>
* The interest rate and number of periods must be greater than -99 otherwise
* an interest expecution exception will be thrown.<br>
* <p>
* Following class also belong to the model of Calculator <br>
* com.syvodex.ejb.finance.interest.*<br>
* {@link InterestLocal}<br>
* {@link ValueReturnYieldLocal}<br>
* {@link EffectiveAndNominalInterestLocal}<br>
* {@link LeasePurchaseLocal}<br>
* {@link ConverseionRepaymentLocal}<br>
* {@link DeveloperLocal}<br>
 *
 * @see InterestLocal
 * @see ValueReturnYieldLocal
 * @see InvestmentAppraisalLocal
 * @see LeasePurchaseLocal
 * @see ConverseionRepaymentLocal
 * @see EffectiveAndNominalInterestLocal
 * @see DeveloperLocal
 * @see ValueOfAnnuityCertainDemoException
*
*/
public interface ValueOfAnnuityCertainLocal extends EJBLocalObject {

/**
* Works out the accumulated principal over a number of equally spaced payments of
* length 1 time period at a given rate.
* <p>
*
* @param p is the payment required at the end of each period.
* @param n is the number of time periods during which the payments are made
*/
public double accumulatedSeriesOfPayments(double p, int n) throws ValueOfAnnuityCertainDemoException;

/**
* Works out the accumulated principal over a number of equally spaced payments of
* length 1 time period at a given rate. Payments are made at the start
* of each period.
* <p>
*
* @param p is the payment required at the start of each period.
* @param n is the number of time periods during which the payments are made
*/
public double accumulatedSeriesOfPaymentsInAdvance(double p, int n) throws ValueOfAnnuityCertainDemoException;

/**
* Works out the initial payment to achieve a unitary principal.
* <p>
*
* @param i is the interest rate in percentage
* @param years is the number of years during which the payment is made.
* @return The required payment at the end of each period
* Sample:<br>
* 1 pound will be raised with yearly 15% in 12 years
* <br>
* <pre>
*   // import the package
*   import com.syvodex.ejb.finance.interest.*;
*   ...
*   HomeHandle handle;
*   Properties env = new Properties();
*   env.put(Context.INITIAL_CONTEXT_FACTORY, "jrun.naming.JRunInitialContextFactory");
*   env.put(Context.PROVIDER_URL, "192.168.0.3:2090");
*   double interestRate=0.15; //15.000%
*   int years=12;
*   double pointstandingAmount=0.0434696680114733;
*   try {
*        ValueOfAnnuityCertainHome home = (ValueOfAnnuityCertainHome)(
*                    new InitialContext(env)).lookup("ValueOfAnnuityCertain");
*    handle = home.getHomeHandle();
*    //Create remote interface
*    ValueOfAnnuityCertainRemote interest= home.create();
*    double payment=interest.paymentsOfOnePerInterval(interestRate, years);
*    //test value
*    assertTrue(Math.abs(pointstandingAmount-payment) < f_accuary_limit);
*    } catch (Exception e) {
*        //handle exception
*     ...
*  }
* </pre>
*/
public double paymentsOfOnePerInterval(double i, int years) throws ValueOfAnnuityCertainDemoException;

/**
* Works out the initial payment to achieve a unitary principal
* where the payments are made at the start of each period.
* <p>
*
* @param i is the user defined yearly interest rate.
* @param years is the number of years during which the payment is made.
* @return The payment at the start of each period.
*<br>
*<br>
*Sample:<br>
* 1 pound will be raised with yearly 15% in 12 years<br>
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
*   double interestRate=0.15; //15.000%
*   int years=12;
*   double pointstandingAmount=0.038749795581297129;
*   try {
*        ValueOfAnnuityCertainHome home = (ValueOfAnnuityCertainHome)(
*                    new InitialContext(env)).lookup("ValueOfAnnuityCertain");
*    handle = home.getHomeHandle();
*    //Create remote interface
*    ValueOfAnnuityCertainRemote interest= home.create();
*    double payment=interest.paymentsOfOnePerIntervalInAdvance(interestRate, years);
*    //test value
*    assertTrue(Math.abs(pointstandingAmount-payment) < f_accuary_limit);
*    } catch (Exception e) {
*        //handle exception
*     ...
*  }
* </pre>
*/
public double paymentsOfOnePerIntervalInAdvance(double i, int years) throws ValueOfAnnuityCertainDemoException;

/**
* Calculates the final value of a continuous payment stream.
* <p>
* @param r rate of interest in percentage, p is periods, g is gross payments
*/
public double continuousSeriesOfPaymentsAtEndOfInterval(double r, double p, double g) throws InterestException, ValueOfAnnuityCertainDemoException;

}
