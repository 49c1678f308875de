package com.syvodex.ejb.finance.bonds;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import syvodex.lib.calendar.BusinessCalendar;
import syvodex.lib.calendar.cities.BusinessCalendarTimeConversions;

/*******************************************************************************
 * This component performs calculations with treasury bonds and zero-coupon
 * bonds. It provides the following functionality:
 * <UL>
 * <LI> Computes the present value of a treasury bond <LI> Computes the present
 * value of a zero-coupon bond <LI> Computes the yield to maturity of a treasury
 * bond <LI> Computes the zero-coupon yield to maturity <LI> Computes the yield
 * to maturity from present value of all payments <LI> Computes the par yield
 * </UL>
 ******************************************************************************/
public class TreasuryPriceBean
    implements
    SessionBean {
  /**
   * @ejb:interface-method
   */
  public double priceOfBond (double faceValue,
                             Date settlementDate,
                             Date maturityDate,
                             double annualCouponRate,
                             double[] timesToPay,
                             Date[] couponPaymentDates,
                             double[] couponRates,
                             BusinessCalendar businessCalendar)
      throws
      TreasuryPriceDemoException {
    // The credit is charged before any work, so a call that later fails on bad input still uses
    // one up.
    payUp ();

    // Year fraction from settlement to maturity on the supplied calendar.
    double maturity = BusinessCalendarTimeConversions.yearsBetweenAsDouble (
	settlementDate, maturityDate, businessCalendar);

    // One year fraction per coupon date, each measured from settlementDate, in the order of
    // couponPaymentDates.
    double[] remainingCashFlowTimes = BusinessCalendarTimeConversions.
	yearsBetweenAsDoubleArray (
	settlementDate, couponPaymentDates, businessCalendar);

    // Calls the implementation directly rather than the numeric overload on this bean, so a call
    // costs one credit, not two.
    return innerReference.priceOfBond (
	faceValue,
	maturity,
	annualCouponRate,
	timesToPay,
	remainingCashFlowTimes,
	couponRates);
  }

  /**
   * @ejb:interface-method
   */
  public double priceOfBond (double faceValue,
                             double maturity,
                             double annualCouponRate,
                             double[] timesToPay,
                             double[] rates,
                             double[] spotRates)
      throws
      TreasuryPriceDemoException {
    // One credit per call, drawn from a counter shared by every instance because it is static.
    payUp ();

    return innerReference.priceOfBond (
	faceValue,
	maturity,
	annualCouponRate,
	timesToPay,
	rates,
	spotRates);
  }

  /**
   * @ejb:interface-method
   */
  public double tbondPrice (double cashFlow,
                            double annualCoupRate,
                            Date settlementDate,
                            Date maturityDate,
                            double[] timesToPay,
                            Date[] cashFlowDates,
                            BusinessCalendar businessCalendar)
      throws
      TreasuryPriceDemoException {
    payUp ();

    double maturity = BusinessCalendarTimeConversions.yearsBetweenAsDouble (
	settlementDate, maturityDate, businessCalendar);

    // Each cashFlowDates entry becomes years from settlementDate, keeping the array order.
    double[] remainingCashFlowTimes = BusinessCalendarTimeConversions.
	yearsBetweenAsDoubleArray (
	settlementDate, cashFlowDates, businessCalendar);

    // Direct call, so only one credit is charged.
    return innerReference.tbondPrice (
	cashFlow,
	annualCoupRate,
	maturity,
	timesToPay,
	remainingCashFlowTimes);
  }

  /**
   * @ejb:interface-method
   */
  public double tbondPrice (double cashFlow,
                            double annualCoupRate,
                            double maturity,
                            double[] timesToPay,
                            double[] rates)
      throws
      TreasuryPriceDemoException {
    payUp ();

    return innerReference.tbondPrice (
	cashFlow,
	annualCoupRate,
	maturity,
	timesToPay,
	rates);
  }

  /**
   * Computes the present value of a zero-coupon treasury bond, as it would be
   * known on the date of the last payment. The zero-coupon treasury bond is
   * issued by the U.S.A. Government and guaranteed with certainty.
   *
   * @param cashFlow
   *          Total return at maturity, i.e. the face value plus encoupons.
   * @param annualCoupRate
   *          Annual rate of interest in percents.
   * @param settlementDate
   *          Settlement date.
   * @param maturityDate
   *          Maturity date of the bond.
   * @param businessCalendar
   *          A business calendar to account for holidays.
   * @return present value of a treasury bond.
   *
   * @throws TreasuryPriceDemoException
   *           if the session bean is not available.
   * @ejb:interface-method
   */
  public double zeroTBondPrice (double cashFlow,
                                double annualCoupRate,
                                Date settlementDate,
                                Date maturityDate,
                                BusinessCalendar businessCalendar)
      throws
      TreasuryPriceDemoException {
    payUp ();

    // Years between the two dates on the calendar.
    double maturity = BusinessCalendarTimeConversions.yearsBetweenAsDouble (
	settlementDate, maturityDate, businessCalendar);

    return innerReference.zeroTBondPrice (
	cashFlow,
	annualCoupRate,
	maturity);
  }

  /**
   * Computes the present value of a zero-coupon treasury bond, as it would be
   * known on the date of the last payment. This version takes a single numeric
   * value, which represents the maturity of the instrument in years. The
   * zero-coupon treasury bond is issued by the U.S.A. Government and guaranteed
   * with certainty.
   *
   * @param cashFlow
   *          Total return at maturity, i.e. the face value plus encoupons.
   * @param annualCoupRate
   *          Annual rate of interest in percents.
   * @param maturity
   *          Maturity of the bond in years.
   * @return present value of a treasury bond.
   *
   * @throws TreasuryPriceDemoException
   *           if the session bean is not available.
   * @ejb:interface-method
   */
  public double zeroTBondPrice (double cashFlow,
                                double annualCoupRate,
                                double maturity)
      throws
      TreasuryPriceDemoException {
    payUp ();

    return innerReference.zeroTBondPrice (
	cashFlow,
	annualCoupRate,
	maturity);
  }

  /**
   * Computes the internal rate of return of a periodic treasury bond, as it
   * would be known on the date of the last payment. The treasury bond is issued
   * by the U.S.A. Government and guaranteed with certainty.
   *
   * @param price
   *          Price paid for the bond.
   * @param faceValue
   *          Face value of the bond.
   * @param bondValueDate
   *          The value date of the bond, i.e. the date, when cash flows
   *          generated by the instrument first appear.
   * @param settlementDate
   *          Settlement date.
   * @param rollUpDate
   *          The date of the last payment before the settlement date.
   * @param tbondCouponDates
   *          Treasury bond coupoin payment dates strictly after the settlement
   *          date.
   * @param maturityDate
   *          Maturity date of the bond.
   * @param ai
   *          Array of accrued interest on the last payment date for each coupon
   *          payment determined for the value date.
   * @param businessCalendar
   *          A business calendar to account for holidays.
   * @param dayCountConv
   *          Day count convention for calculating the accrued interest.
   * @return yield to maturity of a treasury bond.
   *
   * @throws TreasuryPriceDemoException
   *           if the session bean is not available.
   * @ejb:interface-method
   */
  public double yieldToMaturity (double price,
                                 double faceValue,
                                 Date bondValueDate,
                                 Date settlementDate,
                                 Date rollUpDate,
                                 Date[] tbondCouponDates,
                                 Date maturityDate,
                                 double[] ai,
                                 BusinessCalendar businessCalendar,
                                 String dayCountConv)
      throws
      TreasuryPriceDemoException {
    payUp ();

    // The accrued interest under dayCountConv, which the buyer pays on top of the price; the
    // business calendar plays no part in this step.
    double cashFlow = BusinessCalendarTimeConversions.accruedInterest (
	faceValue,
	bondValueDate,
	settlementDate,
	rollUpDate,
	tbondCouponDates,
	maturityDate,
	ai,
	dayCountConv);

    // Years from settlement to maturity on the business calendar.
    double periodMaturity = BusinessCalendarTimeConversions.yearsBetweenAsDouble (
	settlementDate,
	maturityDate,
	businessCalendar
	);

    // Years from settlement to each coupon date, in the same order as tbondCouponDates.
    double[] timesToCouponPayments = BusinessCalendarTimeConversions.
	yearsBetweenAsDoubleArray (
	settlementDate,
	tbondCouponDates,
	businessCalendar);

    return innerReference.yieldToMaturity (
	price + cashFlow,
	faceValue,
	periodMaturity,
	ai,
	timesToCouponPayments);
  }

  /**
   * Computes the internal rate of return of a periodic treasury bond. The total
   * cash amount paid by the buyer of the bond on the date of settlement is
   * specified. Time to cash flows define the periodicity of payments.
   *
   * @param cashFlow
   *          Actual cash amount paid by the buyer, also known as purchase
   *          price.
   * @param periodMaturity
   *          Maturity of the bond in years.
   * @param annCoupRate
   *          Coupon rate of the bond in percents.
   * @param t
   *          Amount of each coupon payment.
   * @param times
   *          Time to each coupon payment.
   * @return yield to maturity of a treasury bond.
   *
   * @throws TreasuryPriceDemoException
   *           if the session bean is not available.
   * @ejb:interface-method
   */
  public double yieldToMaturity (
      double cashFlow,
      double periodMaturity,
      double annCoupRate,
      double[] t,
      double[] times)
      throws
      TreasuryPriceDemoException {
    payUp ();

    // Price and coupon amounts are per 100 of face value, redeemed at periodMaturity.
    return innerReference.yieldToMaturity (
	cashFlow,
	100,
	periodMaturity,
	t,
	times);
  }

  /**
   * Computes the internal rate of return of a periodic zero-coupon treasury
   * bond. The total cash amount paid by the buyer of the bond on the date of
   * settlement is specified.
   *
   * @param cashFlow
   *          Actual cash amount paid by the buyer, also known as purchase
   *          price.
   * @param periodMaturity
   *          Maturity of the bond in years.
   * @param settlementDate
   *          Settlement date.
   * @param maturityDate
   *          Maturity date of the bond.
   * @param businessCalendar
   *          A business calendar to account for holidays.
   * @return zero-coupon yield to maturity of a treasury bond.
   *
   * @throws TreasuryPriceDemoException
   *           if the session bean is not available.
   * @ejb:interface-method
   */
  public double zeroYieldToMaturity (double cashFlow,
                                     double periodMaturity,
                                     Date settlementDate,
                                     Date maturityDate,
                                     BusinessCalendar businessCalendar)
      throws
      TreasuryPriceDemoException {
    payUp ();

    // Years between the two dates on the calendar.
    double maturity = BusinessCalendarTimeConversions.yearsBetweenAsDouble (
	settlementDate,
	maturityDate,
	businessCalendar
	);

    return innerReference.zeroYieldToMaturity (cashFlow, maturity,
	periodMaturity);
  }

  /**
   * Computes the internal rate of return of a periodic treasury bond. The total
   * cash amount paid by the buyer of the bond on the date of settlement is
   * specified. Time to cash flows define the periodicity of payments.
   *
   * @param cashFlow
   *          Actual cash amount paid by the buyer, also known as purchase
   *          price.
   * @param periodMaturity
   *          Maturity of the bond in years.
   * @param annCoupRate
   *          Coupon rate of the bond in percents.
   * @return zero-coupon yield to maturity of a treasury bond.
   *
   * @throws TreasuryPriceDemoException
   *           if the session bean is not available.
   * @ejb:interface-method
   */
  public double zeroYieldToMaturity (
      double cashFlow,
      double periodMaturity,
      double annCoupRate)
      throws
      TreasuryPriceDemoException {
    payUp ();

    return innerReference.zeroYieldToMaturity (
	cashFlow,
	periodMaturity,
	annCoupRate);
  }

  /**
   * Computes the yield to maturity from the present value of a periodic regular
   * cash flow diagram. Faces values are represented by a monetary sum at an
   * unspecified cash flow date. Maturity dates are specified by time
   * difference.
   *
   * @param presentValue
   *          Present value of the entire diagram at an undefined cash flow
   *          date.
   * @param faceValues
   *          Values of each future payment according to the cash flow diagram.
   * @param presentValueDate
   *          The date on which the present value of the diagram is measured.
   * @param maturityDates
   *          The length of each payment in regard to the present value date.
   * @param businessCalendar
   *          A business calendar to account for holidays.
   * @return yield to maturity from present value of all payments.
   *
   * @throws TreasuryPriceDemoException
   *           if the session bean is not available.
   * @ejb:interface-method
   */
  public double yieldToMaturityFromPrice (double presentValue,
                                          double[] faceValues,
                                          Date presentValueDate,
                                          Date[] maturityDates,
                                          BusinessCalendar businessCalendar)
      throws
      TreasuryPriceDemoException {
    payUp ();

    // Years from presentValueDate to each maturity date, index-aligned with faceValues.
    double[] timesToCashFlows = BusinessCalendarTimeConversions.
	yearsBetweenAsDoubleArray (
	presentValueDate,
	maturityDates,
	businessCalendar);

    return innerReference.yieldToMaturityFromPrice (
	presentValue,
	faceValues,
	timesToCashFlows);
  }

  /**
   * Computes the yield to maturity from the present value of a periodic regular
   * cash flow diagram. Faces values are represented by a monetary sum at an
   * unspecified cash flow date. Maturity dates are specified by time
   * difference.
   *
   * @param presentValue
   *          Present value of the entire diagram at an undefined cash flow
   *          date.
   * @param faceValues
   *          Values of each future payment according to the cash flow diagram.
   * @param maturities
   *          The length of each payment in regard to the present value date.
   * @return yield to maturity from present value of all payments.
   *
   * @throws TreasuryPriceDemoException
   *           if the session bean is not available.
   * @ejb:interface-method
   */
  public double yieldToMaturityFromPrice (double presentValue,
                                          double[] faceValues,
                                          double[] maturities)
      throws
      TreasuryPriceDemoException {
    payUp ();

    return innerReference.yieldToMaturityFromPrice (
	presentValue,
	faceValues,
	maturities);
  }

  /**
   * Computes the par yield for a treasury bond.
   *
   * @param faceValue
   *          Face value by the bond.
   * @param bondFirstValueDate
   *          Start date of the bond.
   * @param maturityDate
   *          Date on which the bond is redeemed.
   * @param whetheSemiAnnual
   *          <code>true</code> if the cashflow is computed semi-annually,
   *          <code>false</code> if annually.
   * @param annualCoupRate
   *          Annualized coupon rate for the bond given in percent.
   * @param allPaymentDates
   *          Entire set of payment dates from the beginning to the end of the
   *          bond.
   * @param rates
   *          Annualized interest rate for each period.
   * @param businessCalendar
   *          A business calendar to account for holidays.
   * @return par yield for a treasury bond.
   *
   * @throws TreasuryPriceDemoException
   *           if the session bean is not available.
   * @ejb:interface-method
   */
  public double parYield (double faceValue,
                          Date bondFirstValueDate,
                          Date maturityDate,
                          boolean whetheSemiAnnual,
                          double annualCoupRate,
                          Date[] allPaymentDates,
                          double[] rates,
                          BusinessCalendar businessCalendar)
      throws
      TreasuryPriceDemoException {
    payUp ();

    // Years from bondFirstValueDate to maturity.
    double periodMaturity = BusinessCalendarTimeConversions.yearsBetweenAsDouble (
	bondFirstValueDate,
	maturityDate,
	businessCalendar
	);

    // Every payment time is measured from bondFirstValueDate and stays index-aligned with rates.
    double[] allPaymentTimes = BusinessCalendarTimeConversions.
	yearsBetweenAsDoubleArray (
	bondFirstValueDate,
	allPaymentDates,
	businessCalendar);

    return innerReference.parYield (
	faceValue,
	periodMaturity,
	whetheSemiAnnual,
	annualCoupRate,
	allPaymentTimes,
	rates);
  }

  /**
   * Computes the par yield for a treasury bond.
   *
   * @param faceValue
   *          Face value by the bond.
   * @param periodMaturity
   *          Maturity of the bond in years.
   * @param whetheSemiAnnual
   *          <code>true</code> if the cashflow is computed semi-annually,
   *          <code>false</code> if annually.
   * @param annualCoupRate
   *          Annualized coupon rate for the bond given in percent.
   * @param allPaymentTimes
   *          Time to each payment right after the first value date.
   * @param rates
   *          Annualized interest rate for each period.
   * @return par yield for a treasury bond.
   *
   * @throws TreasuryPriceDemoException
   *           if the session bean is not available.
   * @ejb:interface-method
   */
  public double parYield (
      double faceValue,
      double periodMaturity,
      boolean whetheSemiAnnual,
      double annualCoupRate,
      double[] allPaymentTimes,
      double[] rates)
      throws
      TreasuryPriceDemoException {
    payUp ();

    return innerReference.parYield (
	faceValue,
	periodMaturity,
	whetheSemiAnnual,
	annualCoupRate,
	allPaymentTimes,
	rates);
  }

  /**
   * Holds no fields, so one instance serves every call of its bean; Serializable lets the bean's
   * reference to it be serialized with the bean.
   */
  private static class TreasuryPriceImplementation
      implements
      Serializable {
    /**
     * Price = Σ timesToPay[i] × e^(−spotRates[i] × rates[i]) + faceValue × e^(−annualCouponRate ×
     * maturity). Example: timesToPay {5}, spotRates {0.04}, rates {1}, faceValue 100,
     * annualCouponRate 0.04, maturity 1 gives 105 × 0.9608 ≈ 100.88.
     */
    public double priceOfBond (double faceValue,
                               double maturity,
                               double annualCouponRate,
                               double[] timesToPay,
                               double[] rates,
                               double[] spotRates) {
      // Temporary placeholder for sum calculations.

      double price = 0;

      // For all cash flows.

      for (int i = 0, length = timesToPay.length; i < length; i++) {
	// spotRates or rates shorter than timesToPay throws ArrayIndexOutOfBoundsException.
	price += timesToPay[i] * Math.exp (-spotRates[i] * rates[i]);
      }

      // Add total redemption costs on the final payment date.

      price += faceValue * Math.exp (-annualCouponRate * maturity);

      // Price of the bond.

      return price;
    }

    public double tbondPrice (double cashFlow,
                              double annualCoupRate,
                              double maturity,
                              double[] timesToPay,
                              double[] rates) {
      // Temporary placeholder for sum calculations.

      double presentValue = 0;

      // For all cash flows.

      for (int i = 0; i < rates.length; i++) {
	// The loop bound is rates.length; a shorter timesToPay throws ArrayIndexOutOfBoundsException.
	presentValue += timesToPay[i] * Math.exp (-annualCoupRate * rates[
	    i]);
      }

      // Add total redemption costs on the final payment date.

      presentValue += cashFlow * Math.exp (-annualCoupRate * maturity);

      // Present value of the bond.

      return presentValue;
    }

    public double zeroTBondPrice (double cashFlow,
                                  double annualCoupRate,
                                  double maturity) {
      // Example: cashFlow 100, annualCoupRate 0.05, maturity 2 gives 100 × e^(−0.1) ≈ 90.48.
      return cashFlow * Math.exp (
	-annualCoupRate * maturity);
    }

    public double yieldToMaturity (double price,
                                   double faceValue,
                                   double periodMaturity,
                                   double[] t,
                                   double[] times) {
      // Newton–Raphson from 0, stopping when a step is under 1e-10 or after 100 steps.
      return newtonRaphson (
	  new YieldToMaturityFunction (
	      faceValue,
	      periodMaturity,
	      price,
	      times,
	      t),
	  0,
	  1e-10,
	  100);
    }

    public double zeroYieldToMaturity (double cashFlow,
                                       double periodMaturity,
                                       double annCoupRate) {
      // A zero-coupon bond has no intermediate payments.
      double[] dummyDoubleArray = new double[0];

      // The same empty array fills both array slots; it is only read, so the coupon sum in the
      // solved function is zero and only the single final term remains.
      return yieldToMaturity (
	  cashFlow,
	  100,
	  periodMaturity,
	  dummyDoubleArray,
	  dummyDoubleArray);
    }

    public double yieldToMaturityFromPrice (double presentValue,
                                            double[] faceValues,
                                            double[] timesToCashFlows) {
      // Same solver settings as yieldToMaturity: guess 0, tolerance 1e-10, at most 100 steps.
      return newtonRaphson (
	  new YieldFromPriceFunction (
	      presentValue,
	      timesToCashFlows,
	      faceValues),
	  0,
	  1e-10,
	  100);
    }

    public double parYield (double faceValue,
                            double periodMaturity,
                            boolean whetheSemiAnnual,
                            double annualCoupRate,
                            double[] allPaymentTimes,
                            double[] rates) {
      // s collects the discount factors e^(−rates[i] × allPaymentTimes[i]).
      double s = 0;

      for (int i = 0; i < allPaymentTimes.length; i++) {
	s += Math.exp (-rates[i] * allPaymentTimes[i]);
      }

      // Example: faceValue 100, annualCoupRate 0.05, periodMaturity 1 and one payment at time 1
      // with rate 0.05 give s ≈ 0.9512 and coupon ≈ 100 × 0.04877 / 0.9512 ≈ 5.127. An empty
      // allPaymentTimes leaves s at 0, making the coupon infinite, or NaN when the numerator is
      // also 0.
      double coupon = faceValue * (1 - Math.exp (-annualCoupRate * periodMaturity)) / s;

      // A semi-annual coupon is doubled to an annual rate; an annual one is divided by faceValue
      // once. With the numbers above: 0.10254 or 0.05127.
      return whetheSemiAnnual ? 2 * coupon / faceValue : coupon / faceValue;
    }

    /**
     * Root function f(x) = −P + V·e^(−xT) + Σ ci[i]·e^(−x·ti_t[i]); getDerivativeAt is its exact
     * derivative, which Newton–Raphson needs. Example: V 100, T 1, P 95 and no coupons give the
     * root x = ln(100/95) ≈ 0.0513.
     */
    class YieldToMaturityFunction
        implements
        EquationSolverFunction,
        EquationSolverDerivative {
      double V;
      double T;
      double P;
      /**
       * Indexed with ci, so it must be at least as long as ci.
       */
      double[] ti_t;
      double[] ci;

      public YieldToMaturityFunction (double faceValue,
                                      double periodMaturity,
                                      double price,
                                      double[] ti_t,
                                      double[] ci) {
        this.V = faceValue;
        this.P = price;
        this.T = periodMaturity;
        this.ti_t = ti_t;
        this.ci = ci;
      }

      public double getValueAt (double x) {
        double accum = 0;

        for (int i = 0; i < ci.length; i++) {
          accum += ci[i] *
              Math.exp ( -x * ti_t[i]);
        }

        return -P + V * Math.exp ( -x * T) + accum;
      }

      public double getDerivativeAt (double x) {
        double accum = 0;

        for (int i = 0; i < ci.length; i++) {
          accum -= (ti_t[i] * ci[i]) * Math.exp ( -x * ti_t[i]);
        }

        // Each term c·e^(−xt) differentiates to −t·c·e^(−xt), matching getValueAt term for term.
        return -T * V * Math.exp ( -x * T) + accum;
      }
    }

    /**
     * Root function f(x) = Σ c[i]·e^(−x·t[i]) − price. Example: c {105}, t {1}, price 100 give x =
     * ln(1.05) ≈ 0.0488. With all c and t positive, f falls as x rises, so there is at most one
     * root.
     */
    class YieldFromPriceFunction
        implements
        EquationSolverFunction,
        EquationSolverDerivative {
      double price;
      double[] t, c;

      public YieldFromPriceFunction (double price, double[] t, double[] c) {
        this.price = price;
        this.t = t;
        this.c = c;
      }

      public double getValueAt (double x) {
        double accum = 0;

        // t must be at least as long as c.
        for (int i = 0; i < c.length; i++) {
          accum += c[i] *
              Math.exp ( -x * t[i]);
        }

        return accum - price;
      }

      public double getDerivativeAt (double x) {
        double accum = 0;

        for (int i = 0; i < c.length; i++) {
          accum -= (t[i] * c[i]) * Math.exp ( -x * t[i]);
        }

        // With positive c and t this is negative, so the Newton step never divides by zero.
        return accum;
      }
    }

    /**
     * Repeats a = x − f(x)/f'(x) until two successive values differ by less than epsilon or the
     * iterations run out. The last value is returned either way, with no sign of whether it
     * converged; with 0 iterations it returns 0.
     */
    private double newtonRaphson (EquationSolverFunction function,
                                  double firstGuess,
                                  double epsilon,
                                  long iterations) {
      // At each subsequent step, the x-value of the roots of the tangent line
      // will be used as a first guess approximation. In other words, we are
      // starting our approximation from first guess of the zeros of the
      // function, then using finer
      // approximations with each iteration.

      double a = 0; // Next approximation.

      // Throws ClassCastException unless function also implements EquationSolverDerivative; both
      // function classes here do.
      EquationSolverDerivative derivative = (EquationSolverDerivative)function;

      for (long i = 0; i < iterations; i++) {
        // First derivative at the given point. If derivative is zero the
        // algorithm failed with most probability.

        double fd = derivative.
            getDerivativeAt (firstGuess);

        // Next approximation.

        a = firstGuess - function.getValueAt (firstGuess) / fd;

        // Convergence check, break on desired accuracy reached.

        if ( -epsilon < a - firstGuess && a - firstGuess < epsilon) {
          // The bound is strict on both sides. NaN never satisfies it, so after a zero derivative
          // the loop runs to the limit and NaN is returned.
          break;
        }

        // Set new guess.

        firstGuess = a;
      }

      return a;
    }
  }

  /**
   * Kept apart from EquationSolverFunction; newtonRaphson needs one object that implements both.
   */
  interface EquationSolverDerivative {
    double getDerivativeAt (double x);
  }

  interface EquationSolverFunction {
    double getValueAt (double x);
  }

  /**
   * Null until ejbCreate runs; a business call before then throws NullPointerException.
   */
  private TreasuryPriceImplementation innerReference = null;

  public TreasuryPriceBean () {
    super ();
  }

  /**
   * Must run before any business method, as every one of them dereferences innerReference.
   */
  public void ejbCreate () {

    innerReference = new TreasuryPriceImplementation ();
  }

  /**
   * Nothing to save or restore: the bean's state is only the helper and the context.
   */
  public void ejbActivate() throws RemoteException {
  }

  public void ejbPassivate() throws RemoteException {
  }

  public void ejbRemove() throws RemoteException {
  }

  /**
   * Under the EJB lifecycle the container calls this before ejbCreate.
   */
  public void setSessionContext (SessionContext ctx) throws RemoteException {
    this.ctx = ctx;
  }

  /** A single instance of a <code>SessionContext</code> assigned to this
      session bean. */
  
  private SessionContext ctx;

  /* Number of invocations still allowed by the demo version of
     TreasuryPrice. */

  private static int creditsLeft = 350;

  /**
   * Counts an invocation and responds once the maximum number of method
   * invocations has been exceeded on the demo version.
   *
   * @exception TreasuryPriceDemoException
   *          Thrown when no invocations are left.
   */

  private void payUp () throws TreasuryPriceDemoException {
    // creditsLeft is static, so the 350 calls are shared by every instance loaded by the same
    // class loader and come back only when the class is loaded again, as on a restart or redeploy.
    if (creditsLeft == 0) {
      // The message states 350 itself and has to be changed together with the starting value of
      // creditsLeft.
      throw new TreasuryPriceDemoException ("The demo version of the " + "`TreasuryPrice' EJB component became unavailable after " + "350 method invocations. In order to pick up where you " +
                                            "left off you may either restart your Application Server" + " or redeploy the J2EE Application.");
    }
    // Decremented only after the check, so the 350th call succeeds and the 351st throws.
    creditsLeft--;
  }
}
