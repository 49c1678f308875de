/*
 * Declares the local, same-JVM client view of a derivatives pricing bean, which callers obtain
 * through InterestDerivativesLocalHome.create(). The methods are named as groups: contract
 * setters, rate and yield-curve model setters, price model setters, volatility model setters, two
 * simulation runs and four result getters. Every setter and both runSimulation overloads return
 * void, so numeric results reach the caller only through getPrice, getStddev, getMinPrice and
 * getMaxPrice. Every method declares InterestDerivativesDemoException, and many also declare
 * EvaluationException, so callers must handle both where they are listed.
 */
package com.syvodex.ejb.finance.bonds.pricing;

import javax.ejb.EJBLocalObject;

/**
 * Extending EJBLocalObject makes instances container-managed local objects that also carry remove,
 * isIdentical, getPrimaryKey and getEJBLocalHome; under local-interface semantics, arguments such
 * as arrays and objects are passed by reference rather than serialized.
 */
public interface InterestDerivativesLocal extends EJBLocalObject {
    public void setAsianOptionContract(BlackScholesConstants optionType, BlackScholesConstants averageType, BlackScholesConstants samplingType, double x, double strike, double maturity) throws EvaluationException, InterestDerivativesDemoException;
    /**
     * Unlike most contract setters here, this one declares only InterestDerivativesDemoException,
     * so callers need no EvaluationException handler for it.
     */
    public void setBinaryOptionContract(BlackScholesConstants type, double x0, double strike, double exercise) throws InterestDerivativesDemoException;
    /**
     * The forward cap declares only InterestDerivativesDemoException, while its spot counterpart
     * below also declares EvaluationException, even though both share the same five-double
     * signature.
     */
    public void setCapForwardContract(double y, double u, double t1, double t2, double t3) throws InterestDerivativesDemoException;
    public void setCapSpotContract(double y, double u, double t1, double t2, double t3) throws EvaluationException, InterestDerivativesDemoException;
    public void setCouponBondContract(double y, double c, double k, double t1, double t2) throws EvaluationException, InterestDerivativesDemoException;
    public void setFloorForwardContract(double y, double u, double t1, double t2, double t3) throws EvaluationException, InterestDerivativesDemoException;
    public void setFloorSpotContract(double y, double u, double t1, double t2, double t3) throws EvaluationException, InterestDerivativesDemoException;
    public void setForwardContract(double x, double strike, double maturity) throws EvaluationException, InterestDerivativesDemoException;
    public void setForwardStartAtTheMoneyOptionContract(BlackScholesConstants optionType, double k, double t1, double t2) throws EvaluationException, InterestDerivativesDemoException;
    public void setFutureContract(double x, double K, double T0, double t, double r) throws EvaluationException, InterestDerivativesDemoException;
    public void setLookbackOption(BlackScholesConstants optionType, BlackScholesConstants lookbackType, BlackScholesConstants samplingType, double x0, double maturity, double e) throws EvaluationException, InterestDerivativesDemoException;
    /**
     * The only contract setter taking an array; p sits between strike and maturity, so positional
     * mistakes with the surrounding doubles will still compile.
     */
    public void setLadderOption(BlackScholesConstants optionType, BlackScholesConstants ladderType, BlackScholesConstants rebateType, double h, double strike, double p[], double maturity) throws EvaluationException, InterestDerivativesDemoException;
    public void setVanillaInterestRateSwapForward(double fixedRate, double x0, double maturity, double t1, double t2) throws EvaluationException, InterestDerivativesDemoException;
    public void setVanillaInterestRateSwapSpot( double fixedRate, double x0, double maturity, double t1, double t2) throws EvaluationException, InterestDerivativesDemoException;
    public void setVanillaOptionContract(BlackScholesConstants type, double x, double strike, double maturity) throws EvaluationException, InterestDerivativesDemoException;
    /**
     * Eleven positional arguments with only m and p typed int; the nine doubles can be swapped
     * silently, so callers must follow this exact order.
     */
    public void setVanillaSwaptionSpotContract(BlackScholesConstants type, double strike, double y, double z, double f, double T, int m, int p, double S, double t, double u) throws EvaluationException, InterestDerivativesDemoException;
    public void setZeroCouponBondContract(double y, double k) throws EvaluationException, InterestDerivativesDemoException;
    public void setPriceBarrier(BlackScholesConstants pmType, BlackScholesConstants optionType, BlackScholesConstants barrierType, BlackScholesConstants rebateType, double x0, double strike, double h, double exercise) throws EvaluationException,
    InterestDerivativesDemoException;
    public void setConstantRateModel(double x0) throws InterestDerivativesDemoException;
    /**
     * Takes paired arrays maturities and yields plus an int p and a type selector, a shape shared
     * by the fitted Ho-Lee and Hull-White setters below.
     */
    public void setConstantYieldCurveModel(double [] maturities, double [] yields, int p, BlackScholesConstants type, double x0) throws InterestDerivativesDemoException;
    public void setVasicekRateModel(double alpha, double beta, double s, double x0) throws InterestDerivativesDemoException;
    /**
     * Accepts Function and KOrderDiff objects instead of scalars; since this is a local interface,
     * the bean receives the caller's own object references.
     */
    public void setBlackDermanToyRateModel(Function v, KOrderDiff d, double x0) throws InterestDerivativesDemoException;
    public void setBlackKarasinskiRateModel(Function a, Function b, Function s, double x0) throws InterestDerivativesDemoException;
    public void setBrennanSchwartzRateModel(double r1, double rInfinity, double k, double s1, double s2, double c, double l, double dt, double option) throws InterestDerivativesDemoException;
    public void setCoxIngersollRossRateModel(double a, double b, double s, double x0) throws InterestDerivativesDemoException;
    public void setFittedHoLeeRateModel(double[] m, double[] y, int p, BlackScholesConstants type, double z, double u) throws InterestDerivativesDemoException;
    public void setFittedHullWhiteRateModel(double[] m, double[] y, int p, BlackScholesConstants type, double x, double z, double u) throws InterestDerivativesDemoException;
    public void setFongVasicekRateModel(double a, double b, double s, double x, double C, double r, double Q) throws InterestDerivativesDemoException;
    /**
     * The widest model setter: a two-dimensional array v, two one-dimensional arrays, four ints
     * (n, f, m, g) and three doubles, all positional.
     */
    public void setHJMRateModel(double [][] v, double [] y, double [] mu, int n, double t, int f, int m, double Y, double option, int g) throws InterestDerivativesDemoException;
    public void setHoLeeRateModel(Function f, double z, double u) throws InterestDerivativesDemoException;
    public void setHullWhiteRateModel(Function a, double b, double s, double u) throws InterestDerivativesDemoException;
    public void setLongstaffSchwartzRateModel(double y, double c, double k, double s, double S, double t, double f, double J) throws InterestDerivativesDemoException;
    public void setSimplifiedBGMRateModel(double [] v, double [] y, double [] mu, int n, double t) throws InterestDerivativesDemoException;
    public void setConstantPriceModel(double x0) throws InterestDerivativesDemoException;
    public void setDeterministPriceModel(KOrderDiff f, double x0) throws InterestDerivativesDemoException;
    public void setLognormalPriceModel(double x0) throws InterestDerivativesDemoException;
    public void setPoissonPriceModel(double l, double J, double x0) throws InterestDerivativesDemoException;
    public void setConstantVolatilityModel(double s) throws InterestDerivativesDemoException;
    public void setDeterministVolatilityModel(KOrderDiff v, double u, double l) throws InterestDerivativesDemoException;
    /**
     * Among the model setters, only this and the next volatility setter also declare
     * EvaluationException.
     */
    public void setHullWhiteVolatilityModel(double a, double s, double HullWhite, double l) throws EvaluationException, InterestDerivativesDemoException;
    public void setHostonVolatilityModel(double S, double a, double l) throws EvaluationException, InterestDerivativesDemoException;
    /**
     * Overload resolution separates the two runs by arity and types: runSimulation(1000, 2, 0.5)
     * matches this (int, int, double) form, while a five-argument call matches the next one.
     */
    public void runSimulation(int n, int chi, double Y) throws EvaluationException, InterestDerivativesDemoException;
    /**
     * Here chi is a double, not an int as in the three-argument overload, so an int literal passed
     * in that position is widened.
     */
    public void runSimulation(int m, double t, double a, int f, double chi) throws EvaluationException, InterestDerivativesDemoException;
    /**
     * Results are exposed only by these getters; each may throw EvaluationException as well as
     * InterestDerivativesDemoException.
     */
    public double getPrice() throws EvaluationException, InterestDerivativesDemoException;
    public double getStddev() throws EvaluationException, InterestDerivativesDemoException;
    /**
     * Unlike getPrice and getStddev, the minimum and maximum getters each require a double
     * argument, named z here and f in getMaxPrice.
     */
    public double getMinPrice(double z) throws EvaluationException, InterestDerivativesDemoException;
    public double getMaxPrice(double f) throws EvaluationException, InterestDerivativesDemoException;
}
