/*
 * Computes the formulas declared in the Interest interface from a session bean. Each public
 * business method first calls payUp, which spends one credit from a static counter of 950 shared
 * by every instance of the class. It then passes its arguments unchanged to a nested
 * InterestImplementation made in ejbCreate. The nested class holds no fields, so each result
 * depends only on the arguments. Once credits run out, each later call throws
 * InterestDemoException before computing anything.
 */
package com.syvodex.ejb.finance.interest;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class InterestBean implements SessionBean
{
  private SessionContext ctx;

  /**
   * Stays null until ejbCreate runs, so the container must call ejbCreate before any business
   * method, or the forwarding calls dereference null.
   */
  private InterestImplementation innerReference = null;

  public void ejbCreate()
  {
    innerReference = new InterestImplementation();
  }

  public void ejbActivate()   throws RemoteException {}
  public void ejbPassivate()  throws RemoteException {}
  public void ejbRemove()     throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {this.ctx = ctx;}

  public double depositAfterOnePeriod(double deposit, double interestRate)
         throws InterestDemoException
  {
    // Charging happens before forwarding, so an admitted call costs one credit, and a call made
    // after the budget is gone never reaches the formula.
    payUp();
    return innerReference.depositAfterOnePeriod(deposit, interestRate);
  }

  public double realWorth(double currentDollars,
                          double nominalRate,
                          double inflationRate)
         throws InterestDemoException
  {
    payUp();
    return innerReference.realWorth(currentDollars, nominalRate, inflationRate);
  }

  public double realReturn(double nominalRate, double inflationRate)
         throws InterestDemoException
  {
    payUp();
    return innerReference.realReturn(nominalRate, inflationRate);
  }

  public double averageInflation(double[] rates)
         throws InterestDemoException
  {
    payUp();
    return innerReference.averageInflation(rates);
  }

  public double averageInterest(double[] rates)
         throws InterestDemoException
  {
    payUp();
    return innerReference.averageInterest(rates);
  }

  public double accumulatedValue(double initialPrincipal,
                                 int periods,
                                 double periodicInterestRate)
         throws InterestDemoException
  {
    payUp();
    return innerReference.accumulatedValue(initialPrincipal,
                                           periods,
                                           periodicInterestRate);
  }

  public double initialDeposit(double futureValue,
                               double periodicInterestRate,
                               double periods)
         throws InterestDemoException
  {
    payUp();
    return innerReference.initialDeposit(futureValue,
                                         periodicInterestRate,
                                         periods);
  }

  public double realWorthEurope(double dollarContributions,
                                double effectiveInterestRate,
                                int days,
                                double inflationRate,
                                double yearlyPeriodsCount)
         throws InterestDemoException
  {
    payUp();
    return innerReference.realWorthEurope(dollarContributions,
                                          effectiveInterestRate,
                                          days,
                                          inflationRate,
                                          yearlyPeriodsCount);
  }

  public double realWorthUkJapan(double dollarContributions,
                                 double effectiveInterestRate,
                                 int days,
                                 double inflationRate,
                                 double yearlyPeriodsCount)
         throws InterestDemoException
  {
    payUp();
    return innerReference.realWorthUkJapan(dollarContributions,
                                           effectiveInterestRate,
                                           days,
                                           inflationRate,
                                           yearlyPeriodsCount);
  }

  public double realWorthGeneral(double dollarContributions,
                                 double effectiveInterestRate,
                                 int days,
                                 int divisor,
                                 double inflationRate,
                                 double yearlyPeriodsCount)
         throws InterestDemoException
  {
    payUp();
    return innerReference.realWorthGeneral(dollarContributions,
                                           effectiveInterestRate,
                                           days,
                                           divisor,
                                           inflationRate,
                                           yearlyPeriodsCount);
  }

  public double initialWorth(double futureValue,
                             double periodicEffectiveInterestRate,
                             double agreementLengthInYears,
                             double numberOfPayments,
                             double periodsPerYear,
                             double inflationRate)
         throws InterestDemoException
  {
    payUp();
    return innerReference.initialWorth(futureValue,
                                       periodicEffectiveInterestRate,
                                       agreementLengthInYears,
                                       numberOfPayments,
                                       periodsPerYear,
                                       inflationRate);
  }

  public double realReturnUkJapan(double effectiveInterestRate,
                                  double annualInflationRate,
                                  int    days,
                                  int    divisor)
         throws InterestDemoException
  {
    payUp();
    return innerReference.realReturnUkJapan(effectiveInterestRate,
                                            annualInflationRate,
                                            days,
                                            divisor);
  }

  public double realReturnEurope(double effectiveInterestRate,
                                 double annualInflationRate,
                                 int    days,
                                 int    divisor)
         throws InterestDemoException
  {
    payUp();
    return innerReference.realReturnEurope(effectiveInterestRate,
                                           annualInflationRate,
                                           days,
                                           divisor);
  }

  public double realReturnGeneral(double effectiveInterestRate,
                                  double annualInflationRate,
                                  int    days,
                                  double periodsPerYear,
                                  double yearlySubdivision)
         throws InterestDemoException
  {
    payUp();
    return innerReference.realReturnGeneral(effectiveInterestRate,
                                            annualInflationRate,
                                            days,
                                            periodsPerYear,
                                            yearlySubdivision);
  }

  public double depreciation(double depreciationRate,
                             double presentValue,
                             int    periods)
         throws InterestDemoException
  {
    payUp();
    return innerReference.depreciation(depreciationRate, presentValue, periods);
  }

  public double depreciation(double[] depreciationRates,
                             double presentValue)
         throws InterestDemoException
  {
    payUp();
    return innerReference.depreciation(depreciationRates, presentValue);
  }

  public double depreciationRate(double presentValue,
                                 double futureValue,
                                 int periods)
         throws InterestDemoException
  {
    payUp();
    return innerReference.depreciationRate(presentValue, futureValue, periods);
  }

  public double continuouslyCompounded(double presentValue,
                                       double annualInterestRate,
                                       double years)
         throws InterestDemoException
  {
    payUp();
    return innerReference.continuouslyCompounded(presentValue,
                                                 annualInterestRate,
                                                 years);
  }

  public double initialInvestment(double futureValue,
                                  double annualInterestRate,
                                  double years)
         throws InterestDemoException
  {
    payUp();
    return innerReference.initialInvestment(futureValue,
                                            annualInterestRate,
                                            years);
  }

/******************************************************************************
 * Inner class InterestImplementation
 *****************************************************************************/

  private static class InterestImplementation implements Serializable
  {
    /**
     * Growth over one period: a deposit of 100 at 0.05 gives 105.
     */
    public double depositAfterOnePeriod(double deposit, double interestRate)
    {
      return deposit*(1+interestRate);
    }

    public double realWorth(double currentDollars,
                            double nominalRate,
                            double inflationRate)
    {
      // Grows by the nominal rate, then deflates by the inflation rate. Example: 100 at 0.1
      // nominal and 0.05 inflation gives 110/1.05, about 104.76.
      return currentDollars*(1+nominalRate)/(1+inflationRate);
    }

    public double realReturn(double nominalRate, double inflationRate)
    {
      // Nominal minus inflation, divided by 1 plus inflation. Example: 0.1 and 0.05 give
      // 0.05/1.05, about 0.0476, slightly less than the plain difference of 0.05.
      return (nominalRate-inflationRate)/(1+inflationRate);
    }

    /**
     * Sums the array in order and divides by its length. Example: {0.02, 0.04} gives 0.03.
     */
    public double averageInflation(double[] rates)
    {
      double sum = 0;

      for (int i=0; i<rates.length; i++)
        sum += rates[i];

      // For an empty array both sum and length are zero, so this returns NaN rather than throwing.
      // A null array throws NullPointerException at rates.length.
      return sum/rates.length;
    }

    /**
     * Performs the same summation and division as averageInflation, with the same NaN result for
     * an empty array.
     */
    public double averageInterest(double[] rates)
    {
      double sum = 0;

      for (int i=0; i<rates.length; i++)
        sum += rates[i];

      return sum/rates.length;
    }

    public double accumulatedValue(double initialPrincipal,
                                   int periods,
                                   double periodicInterestRate)
    {
      // Compounds the principal over an integer number of periods. Example: 100 at 0.1 for 2
      // periods gives 100*1.21 = 121.
      return initialPrincipal*Math.pow(1+periodicInterestRate, periods);
    }

    public double initialDeposit(double futureValue,
                                 double periodicInterestRate,
                                 double periods)
    {
      // Inverse of accumulatedValue: 121 at 0.1 over 2 periods gives 100. Because periods is a
      // double here, fractional periods are allowed.
      return futureValue/Math.pow(1+periodicInterestRate, periods);
    }

    public double realWorthEurope(double dollarContributions,
                                  double effectiveInterestRate,
                                  int days,
                                  double inflationRate,
                                  double yearlyPeriodsCount)
    {
      // Interest compounds over days, while inflation compounds over yearlyPeriodsCount*days/360.
      // That exponent is double arithmetic because yearlyPeriodsCount is a double, so no integer
      // truncation occurs. Example: 100, rate 0.1, 1 day, inflation 0.05 and yearlyPeriodsCount
      // 360 give 100*1.1/1.05, about 104.76.
      return dollarContributions
             *Math.pow(1+effectiveInterestRate, days)
             /Math.pow(1+inflationRate, yearlyPeriodsCount*days/360);
    }

    public double realWorthUkJapan(double dollarContributions,
                                   double effectiveInterestRate,
                                   int days,
                                   double inflationRate,
                                   double yearlyPeriodsCount)
    {
      // Same formula as realWorthEurope, but the inflation exponent divides by 365 instead of 360,
      // so the same inputs inflate over a slightly shorter fraction of a year.
      return dollarContributions
             *Math.pow(1+effectiveInterestRate, days)
             /Math.pow(1+inflationRate, yearlyPeriodsCount*days/365);
    }

    public double realWorthGeneral(double dollarContributions,
                                   double effectiveInterestRate,
                                   int days,
                                   int divisor,
                                   double inflationRate,
                                   double yearlyPeriodsCount)
    {
      // Lets the caller choose the day-count divisor, computed in double. A divisor of 0 makes the
      // inflation exponent infinite or NaN.
      return dollarContributions
             *Math.pow(1+effectiveInterestRate, days)
             /Math.pow(1+inflationRate, yearlyPeriodsCount*days/divisor);
    }

    /**
     * Inflates futureValue over numberOfPayments periods, then discounts it at the periodic rate.
     * Example: 121 at 0.1, 2 periods per year, 1 year and no inflation gives 121/1.21 = 100.
     */
    public double initialWorth(double futureValue,
                               double periodicEffectiveInterestRate,
                               double agreementLengthInYears,
                               double numberOfPayments,
                               double periodsPerYear,
                               double inflationRate)
    {
      // Example: 4 periods per year and a 2-year agreement discount over 8 periods. Inflation is
      // applied over numberOfPayments periods.
      return futureValue
             *Math.pow(1+inflationRate, numberOfPayments)
             /Math.pow(1+periodicEffectiveInterestRate,
                       periodsPerYear*agreementLengthInYears);
    }

    public double realReturnUkJapan(double effectiveInterestRate,
                                    double annualInflationRate,
                                    int    days,
                                    int    divisor)
    {
      // Interest compounds over days, and inflation over days*divisor/365.0. The product
      // days*divisor is taken in int before the double division. Example: rate 0.1, inflation
      // 0.05, 1 day and divisor 365 give 1.1/1.05-1, about 0.0476.
      return Math.pow(1+effectiveInterestRate, days)
                    /Math.pow(1+annualInflationRate, days*divisor/365.0) - 1;
    }

    public double realReturnEurope(double effectiveInterestRate,
                                   double annualInflationRate,
                                   int    days,
                                   int    divisor)
    {
      // Same as realReturnUkJapan with 360.0 in place of 365.0, so 1 day with divisor 360 gives
      // exponent 1.
      return Math.pow(1+effectiveInterestRate, days)
                   /Math.pow(1+annualInflationRate, days*divisor/360.0) - 1;
    }

    /**
     * The interest exponent is periodsPerYear, not days. Example: rate 0.1, inflation 0.05, 1
     * period per year, 360 days and subdivision 360 give 1.1/1.05-1, about 0.0476.
     */
    public double realReturnGeneral(double effectiveInterestRate,
                                    double annualInflationRate,
                                    int    days,
                                    double periodsPerYear,
                                    double yearlySubdivision)
    {
      // The inflation exponent periodsPerYear*days/yearlySubdivision is computed in double. A
      // yearlySubdivision value of 0 gives a non-finite exponent.
      return Math.pow(1+effectiveInterestRate, periodsPerYear)
                    /Math.pow(1+annualInflationRate,
                              periodsPerYear*days/yearlySubdivision)
       -1;
    }

    public double depreciation(double depreciationRate,
                               double presentValue,
                               int    periods)
    {
      // Removes the same fraction in each period. Example: 100 at 0.1 over 2 periods gives
      // 100*0.81 = 81.
      return presentValue*Math.pow(1-depreciationRate, periods);
    }

    public double depreciation(double[] depreciationRates,
                               double presentValue)
    {
      // Multiplies by (1-rate) for each entry in order. Example: 100 with {0.1, 0.2} gives
      // 100*0.9*0.8 = 72.
      for (int i=0; i<depreciationRates.length; i++)
        presentValue *= (1-depreciationRates[i]);

      // An empty array returns presentValue unchanged, and a null array throws at
      // depreciationRates.length.
      return presentValue;
    }

    public double depreciationRate(double presentValue,
                                   double futureValue,
                                   int periods)
    {
      // Inverts the constant-rate depreciation: present 100, future 81 and 2 periods give 1-0.9 =
      // 0.1. The 1.0 keeps 1/periods from truncating to 0. A periods value of 0 makes the exponent
      // infinite.
      return 1-Math.pow(futureValue/presentValue, 1.0/periods);
    }

    public double continuouslyCompounded(double presentValue,
                                         double annualInterestRate,
                                         double years)
    {
      // Raises e to years*rate, growing continuously. Example: 100 at 0.05 for 2 years gives
      // 100*e^0.1, about 110.52.
      return presentValue*Math.pow(Math.exp(1), years*annualInterestRate);
    }

    public double initialInvestment(double futureValue,
                                    double annualInterestRate,
                                    double years)
    {
      // Divides by the same factor that continuouslyCompounded multiplies by, so about 110.52 at
      // 0.05 over 2 years returns about 100.
      return futureValue/Math.pow(Math.exp(1), annualInterestRate*years);
    }


  }  // End of inner class definition of InterestImplementation

/******************************************************************************
 * Generating spurious exceptions
 *****************************************************************************/

  private static int creditsLeft = 950;

  /**
   * The check comes before the decrement, so in sequence 950 calls pass and the 951st throws. The
   * static count is restored only when the class is loaded again.
   */
  private void payUp() throws InterestDemoException
  {
    if (creditsLeft == 0)
    {
      String message = "The demo version of the `Interest' EJB component " +
                       "became unavailable after 950 method invocations. " +
                       "In order to pick up where you left off you may " +
                       "either restart your Application Server or " +
                       "redeploy the J2EE Application.";

      throw new InterestDemoException(message);
    }

    creditsLeft--;
  }

}  // End of the definition of the stateless session bean InterestBean
