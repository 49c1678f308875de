package com.syvodex.ejb.finance.interest;

import javax.ejb.EJBLocalObject;

/**
* EffectiveAndNominalInterestLocal represents a Syvodex local stateless
* session EJB dealing with effective interest and nominal interest.
* <p>
* EffectiveAndNominalInterestLocal contains the following methods:
* <P>
* {@link #convertYearlyRate(double,int,int)}<br>
* {@link #realReturn(double,double,int,int)}<br>
* {@link #forceOfInterest(double)}<br>
* {@link #nominalRateOfInterest(double,int)}
*<p>
* Following class also belong to the model of
* com.syvodex.ejb.finance.interest.*
* <br>
* {@link InterestLocal}<br>
* {@link ValueOfAnnuityCertainLocal}<br>
* {@link ValueReturnYieldLocal}<br>
* {@link InvestmentAppraisalLocal}<br>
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
 * @see DeveloperLocal
*
*/
public interface EffectiveAndNominalInterestLocal extends EJBLocalObject {

/**
* Converts a yearly rate from one base to another.
* <P>
*
* @param from the base number of occasions
* @param to the number occasions per year
* @param rate is the yearly rate
*/
public double convertYearlyRate(double rate, int from, int to) throws EffectiveAndNominalInterestDemoException;

/**
* Calculates the real return on a given investment taking inflation
* into account.
* <P>
* @param r the nominal rate of return
* @param i the inflation rate
* @param a the number of occasions per year
* @param n the number of years
*/
public double realReturn(double r, double i, int a, int n) throws EffectiveAndNominalInterestDemoException ;

/**
* Calculate the force of interest on a loan interest rate j.
* <P>
* <U>
* Note that exp(delta) = 1 + effective rate
* </U>
* @param j is the nominal interest rate
*/
public double forceOfInterest(double j) throws EffectiveAndNominalInterestDemoException;

/**
* Calculate the nominal rate of interest from an effective rate of interest.
* <P>
* @param r is the effective rate
* @param n is the number of occasions per year
*/
public double nominalRateOfInterest(double r, int n) throws EffectiveAndNominalInterestDemoException;

}
