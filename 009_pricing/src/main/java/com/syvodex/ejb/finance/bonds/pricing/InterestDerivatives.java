/*
 * Remote business interface of a pricing session bean. Clients get it from
 * InterestDerivativesHome.create(), then set a contract, a rate model, an asset price model and a
 * volatility model through void setters. They start work with one of two runSimulation overloads
 * and read doubles back through getPrice, getStddev, getMinPrice and getMaxPrice. getPrice and
 * getStddev take no arguments, so their results can only come from state that earlier calls left
 * on the same bean. Every method declares RemoteException and InterestDerivativesDemoException,
 * and arguments reach the bean as serialized copies.
 */
package com.syvodex.ejb.finance.bonds.pricing;

/** Remote interface for Enterprise Bean: InterestDerivatives */
public interface InterestDerivatives extends javax.ejb.EJBObject {
    /** API for Option related evaluators */
    public void setAsianOptionContract(BlackScholesConstants optionType, BlackScholesConstants averageType, BlackScholesConstants strikeType, double spotPrice, double strikePrice, double volatility)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * A BlackScholesConstants argument arrives deserialized, and readResolve swaps it for the
     * declared instance with the same identity. This lets the bean compare by reference even where
     * values clash: PUT.value() and DELTA.value() both return 1. EvaluationException is not listed
     * here, but it is unchecked and can still propagate.
     */
    public void setBinaryOptionContract(BlackScholesConstants optionType, double spotPrice, double strikePrice, double volatility)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /** API for Interest Rate related evaluators */
    public void setCapForwardContract(double maturity, double spotRate, double strikeRate, double notional, double tenor)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Same five-double shape as setCapForwardContract, so only the method name tells the bean
     * which variant to configure.
     */
    public void setCapSpotContract(double maturity, double spotRate, double strikeRate, double notionalPrice, double tenor)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Five doubles in a row; the compiler cannot catch two swapped arguments, such as yield and
     * couponRate.
     */
    public void setCouponBondContract(double maturity, double couponRate, double yield, double faceValue, double tenor)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Mirrors the parameter list of setCapForwardContract.
     */
    public void setFloorForwardContract(double maturity, double spotRate, double strikeRate, double notional, double tenor)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Mirrors the parameter list of setCapSpotContract.
     */
    public void setFloorSpotContract(double maturity, double spotRate, double strikeRate, double notionalPrice, double tenor)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Unlike the cap and floor setters, maturity comes last here.
     */
    public void setForwardContract(double spotRate, double forwardRate, double maturity)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * optionType is a shared constant, compared by reference as in setBinaryOptionContract.
     */
    public void setForwardStartAtTheMoneyOptionContract(BlackScholesConstants optionType, double interestRate, double volatility, double tenor)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /** API for FutureContractEvaluator, VanillaInterestRateSwapEvaluator,
        VanillaSwaptionEvaluator and ZeroCouponBondEvaluator */
    public void setFutureContract(double maturity, double priceInit, double priceTickSize, double multiplier, double notional)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * MIN and MAX carry the same values as ARITHMETIC and GEOMETRIC (4 and 5), so only reference
     * identity after readResolve tells an extremum type from an average type.
     */
    public void setLookbackOption(BlackScholesConstants optionType, BlackScholesConstants strikeType, BlackScholesConstants extremumType, double spotPrice, double strikePrice, double volatility)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * barriers is serialized for the call, so later changes to the caller's array do not reach the
     * bean.
     */
    public void setLadderOption(BlackScholesConstants optionType, BlackScholesConstants strikeType, BlackScholesConstants barrierType, double spotPrice, double strikePrice, double[] barriers, double volatility)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Same five-double shape as the cap and floor forward setters.
     */
    public void setVanillaInterestRateSwapForward(double maturity, double spotRate, double strikeRate, double notional, double tenor)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Same five-double shape as the cap and floor spot setters.
     */
    public void setVanillaInterestRateSwapSpot(double maturity, double spotRate, double strikeRate, double notionalPrice, double tenor)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Same four parameters, in the same order, as setBinaryOptionContract.
     */
    public void setVanillaOptionContract(BlackScholesConstants optionType, double spotPrice, double strikePrice, double volatility)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Eleven positional parameters: one constant, eight doubles and two ints. period and freq are
     * the only ints, so only they are checked by type against the doubles.
     */
    public void setVanillaSwaptionSpotContract(BlackScholesConstants optionType, double spotPrice, double strikePrice, double volatility, double maturity, double coupon, int period, int freq, double beta, double tenor, double price)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Two doubles, with maturity first as in most contract setters.
     */
    public void setZeroCouponBondContract(double maturity, double zeroCouponRate)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /** API for PriceBarrierEvaluator */
    public void setPriceBarrier(BlackScholesConstants barrierType, BlackScholesConstants optionType, BlackScholesConstants direction, BlackScholesConstants monitoring, double spotPrice, double strikePrice, double volatility, double maturity)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /** API for InterestRate Zero Rate Model */
    public void setConstantRateModel(double zeroRate)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * maturities and rates arrive as separate serialized arrays. type is a constant whose value
     * overlaps other groups, so identity is what distinguishes it.
     */
    public void setConstantYieldCurveModel(double[] maturities, double[] rates, int leftPreference, BlackScholesConstants type, double fixedRate)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Same four doubles, in the same order, as setCoxIngersollRossRateModel.
     */
    public void setVasicekRateModel(double longTermYield, double meanReversion, double volatility, double initialShortRate)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Takes function objects rather than numbers. The bean can evaluate them through getValueAt,
     * and the KOrderDiff also through getKOrderDerivative. Implementations must be serializable
     * for the remote call to marshal them.
     */
    public void setBlackDermanToyRateModel(Function meanReversionRate, KOrderDiff forwardRate, double volatility)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * kappa, theta and sigma are all Function objects here. The related Hull-White setter passes
     * theta as a plain double.
     */
    public void setBlackKarasinskiRateModel(Function kappa, Function theta, Function sigma, double dt)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Nine doubles with no grouping, so argument order is the only check.
     */
    public void setBrennanSchwartzRateModel(double longRate, double shortRate, double volatility, double correlation, double kappa, double r, double lambda, double sigma, double mu)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Shares its parameter list with setVasicekRateModel.
     */
    public void setCoxIngersollRossRateModel(double longTermYield, double meanReversion, double volatility, double initialShortRate)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Starts with the same four curve arguments as setConstantYieldCurveModel, then dt before
     * sigma.
     */
    public void setFittedHoLeeRateModel(double[] maturities, double[] rates, int leftPreference, BlackScholesConstants type, double dt, double sigma)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Same leading curve arguments as setFittedHoLeeRateModel, but dt comes last here.
     */
    public void setFittedHullWhiteRateModel(double[] maturities, double[] rates, int leftPreference, BlackScholesConstants type, double volatility, double kappa, double dt)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Seven doubles, including both dt and timeStep, which keep their own positions.
     */
    public void setFongVasicekRateModel(double longTermShortRate, double meanReversion, double volatility, double initialShortRate, double dt, double sigma2, double timeStep)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * The two-dimensional sigmas array is copied row by row during serialization. Ints and doubles
     * alternate through the list.
     */
    public void setHJMRateModel(double[][] sigmas, double[] ti, double[] fi, int choleski, double Delta_TSimulations, int NumberOfPathsCallOption, int SimulationSteps, double exerciceTime, double averageTime, int seed)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * theta is a Function, while sigma and dt are scalars.
     */
    public void setHoLeeRateModel(Function theta, double sigma, double dt)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * kappa is a Function, while theta is a scalar here.
     */
    public void setHullWhiteRateModel(Function kappa, double theta, double sigma, double dt)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Eight doubles passed positionally.
     */
    public void setLongstaffSchwartzRateModel(double longTermShortRate, double meanReversionAlpha, double meanReversionBeta, double gamma, double sigma, double eta, double xi, double dt)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Three parallel double arrays, with leftPreference as the only int.
     */
    public void setSimplifiedBGMRateModel(double[] maturities, double[] forwardRates, double[] sigmas, int leftPreference, double sigma)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /** API for InterestRate Asset Price Model */
    public void setConstantPriceModel(double price)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Takes a KOrderDiff, so the bean may use its derivatives as well as its values.
     */
    public void setDeterministPriceModel(KOrderDiff diff, double price)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * A single scalar configures this price model.
     */
    public void setLognormalPriceModel(double volatility)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Three doubles, with jumpIntensity first.
     */
    public void setPoissonPriceModel(double jumpIntensity, double volatility, double average)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /** API for InterestRate Asset Volatility Price Model */
    public void setConstantVolatilityModel(double priceVolatility)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Takes a KOrderDiff plus two scalars.
     */
    public void setDeterministVolatilityModel(KOrderDiff diff, double interestRate, double volatility)
    throws com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Four doubles; correlation comes first, unlike setHostonVolatilityModel.
     */
    public void setHullWhiteVolatilityModel(double volatilityPriceCorrelation, double riskPremium, double meanReversion, double longTermVolatility)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Three doubles, with correlation first.
     */
    public void setHostonVolatilityModel(double correlation, double mu, double kappa)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /** API for Pricings */
    public void runSimulation(int iterations, int numberOfPathsCallOption, double simulationSteps)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Java picks the runSimulation overload by its parameter list, so a call with five arguments
     * selects this one.
     */
    public void runSimulation(int leftPreference, double spotPrice, double strikePrice, int dim, double stepRisk)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Takes no arguments, so the price depends wholly on earlier calls on this bean.
     */
    public double getPrice()
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Like getPrice, it reads state set by earlier calls.
     */
    public double getStddev()
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Takes a double and returns a double computed on the bean.
     */
    public double getMinPrice(double minPrice)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

    /**
     * Counterpart of getMinPrice, with the same signature shape.
     */
    public double getMaxPrice(double maxPrice)
    throws EvaluationException, com.syvodex.ejb.finance.bonds.pricing.InterestDerivativesDemoException, java.rmi.RemoteException;

}
