package com.syvodex.ejb.finance.interest;

import javax.ejb.EJBLocalObject;

/**
* DeveloperLocal represents a SyvoDex local stateless
* session EJB used for developer demonstration
* purpose.
* <p>
* This class may be eliminated in production
* environment.
* <p>
* DeveloperLocal contains the following methods:
* <P>
* {@link #sumArithmeticSeries(double,double,int)}<br>
* {@link #sumFiniteGeometricSeries(double,double,int)}<br>
* {@link #sumInfiniteGeometricSeries(double,double)}<br>
* <p>
* Following class also belong to the model of
* com.syvodex.ejb.finance.interest.*<br>
* {@link InterestLocal}<br>
* {@link ValueOfAnnuityCertainLocal}<br>
* {@link ValueReturnYieldLocal}<br>
* {@link InvestmentAppraisalLocal}<br>
* {@link LeasePurchaseLocal}<br>
* {@link ConverseionRepaymentLocal}<br>
* {@link EffectiveAndNominalInterestLocal}<br>
 *
 * @see InterestLocal
 * @see ValueOfAnnuityCertainLocal
 * @see ValueReturnYieldLocal
 * @see InvestmentAppraisalLocal
 * @see LeasePurchaseLocal
 * @see ConverseionRepaymentLocal
 * @see EffectiveAndNominalInterestLocal
 * @see DeveloperDemoException
*
*/
public interface DeveloperLocal extends EJBLocalObject {

/**
* Sums the elements of an arithmetic series up to the mth term
* inclusive, where <BR />
*
* a<sub>i</sub> = a<sub>1</sub> + d*(i - 1)
*
* @param a the first term
* @param d the common difference
* @param m the number of terms
* @exception DeveloperDemoException if the values of a, d, m are invalid
*/
public double sumArithmeticSeries(double a, double d, int m) throws DeveloperDemoException;

/**
* Sums the elements of a finite geometric series up to the mth term
* inclusive, wheer
*
* a<sub>i</sub> = a*r<sup>i - 1</sup>
*
* @param a the fisrt term
* @param r the ratio
* @param m number of term
* @exception DeveloperDemoException if the values of a, r, m are invalid
*/
public double sumFiniteGeometricSeries (double a, double r, int m) throws DeveloperDemoException;

/**
* Sums the elements of an infinite series where the ratio of each term
* to the previous one is a constant < 1
*
* @param a the first term
* @param r the ratio
* @exception DeveloperDemoException if the values of a, r are invalid
*/
public double sumInfiniteGeometricSeries (double a, double r) throws DeveloperDemoException;

}
