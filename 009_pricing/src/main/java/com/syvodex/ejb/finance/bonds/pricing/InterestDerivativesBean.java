package com.syvodex.ejb.finance.bonds.pricing;

import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateful session bean that prices interest-rate derivatives by Monte Carlo: a client chooses a
 * contract, a short-rate model, an asset price model and a volatility model, runs a simulation and
 * reads the price. Every business method charges one demo credit.
 * <p>
 * <b>Simulation.</b> The short rate follows the rate model ({@link RateModel}: Euler steps of each
 * model's equation; the fitted models fitted to the given curve), the asset price the price model
 * with the volatility of the volatility model ({@link AssetModel}), and each contract's payoff is
 * discounted along the rate path ({@link Contract}). A rate model is always needed; a price model
 * for the contracts on an asset (the options, forward, future); a volatility model when the price
 * model is lognormal or Poisson.
 * <ul>
 * <li>{@code runSimulation(iterations, numberOfPathsCallOption, simulationSteps)}: iterations
 * Monte Carlo paths, each of simulationSteps (rounded) equal Euler steps up to the contract's
 * horizon, fewer where a model's time step is shorter; numberOfPathsCallOption inner paths price,
 * at the exercise date of a swaption, the bonds of the swap the option calls for.</li>
 * <li>{@code runSimulation(leftPreference, spotPrice, strikePrice, dim, stepRisk)}: runs again
 * with the path counts of the last run (or, first, the HJM model's NumberOfPathsCallOption), dim
 * steps and no step longer than stepRisk, spotPrice and strikePrice in place of the contract's, and
 * leftPreference as the curve's interpolation from then on.</li>
 * <li>{@code getPrice} is the mean discounted payoff, {@code getStddev} its standard error,
 * {@code getMinPrice(z)}/{@code getMaxPrice(z)} price -/+ z stddev.</li>
 * </ul>
 * Every run draws from a generator seeded with 1 (or the HJM model's seed), so it repeats exactly.
 * <b>Contracts.</b> The option setters' last number is the maturity (the remote view names it
 * volatility, the local view maturity or exercise; the volatility comes from the volatility model).
 * An asset path starts at the contract's spot price, or at the price a constant or deterministic
 * price model names, or at 1. Vanilla and binary (pays 1) options are European; Asian options
 * average the price at each step, lookbacks take its MIN or MAX; with strikeType STRIKE the average
 * or extremum meets the strike, with RATE it is the strike for the final price. A ladder locks in
 * the furthest barrier the path reaches (barrierType UP or DOWN). setPriceBarrier's seventh number
 * is the barrier level (local name h); the barrierType BARRIER knocks IN or OUT at a touch
 * (PARISIAN and PARASIAN need a window length that no argument gives and are refused). The
 * forward-start option is struck at its start time (third number) at the price then, grown at
 * interestRate over the tenor. A future settles each step the change of the price rounded to
 * priceTickSize, from priceInit, times multiplier and notional. Caps, floors and swaps (payer)
 * have periods of length tenor ending at maturity: see {@link Contract}. Coupon and zero-coupon
 * bonds pay face value (1 for the zero) discounted at the short rate plus the yield
 * (zeroCouponRate). The swaption is exercised at maturity into a swap of length tenor with freq
 * payments a year, notional spotPrice and fixed rate strikePrice; its volatility, coupon, period,
 * beta and price are the inputs of a closed form that the chosen rate model replaces here.
 * <p>
 * <b>Models.</b> The equations are in {@link RateModel} and {@link AssetModel}. Curves (maturities,
 * rates) hold zero-coupon yields for type RATE and forward rates for type STRIKE; leftPreference
 * above 0 reads a curve from the left node, below 0 from the right one, 0 linearly. The constant
 * yield curve model's short rate is the curve's forward rate, fixedRate before its first maturity.
 * Ho-Lee's theta is the expected path of the short rate; Hull-White's r reverts to theta at speed
 * kappa(t). Brennan-Schwartz: dr = (r + kappa (l - r)) dt + volatility r dW1, dl = (mu - lambda
 * sigma) l dt + sigma l dW2. Fong-Vasicek and Longstaff-Schwartz give the rate a stochastic
 * variance. HJM moves the forwards fi at maturities ti with volatilities sigmas (Cholesky factor of
 * a covariance when choleski is not 0) until exerciceTime, reads the short rate as the mean forward
 * within averageTime, and sets the seed and the paths and least steps of runs. Simplified BGM moves
 * lognormal forwards of volatility sigma times sigmas. The price models' volatility is the
 * volatility of the variance of the Hull-White and Heston volatility models, which start at their
 * long-term level (longTermVolatility, mu).
 */
public class InterestDerivativesBean implements SessionBean {

  private SessionContext ctx;

  private Contract contract;
  private RateModel rateModel;
  private AssetModel priceModel, volatilityModel;
  /** Paths and inner paths of the last run. */
  private int paths, innerPaths;
  /** {price, standard error} of the last run, null before a run. */
  private double[] result;

  /**
   * Creating spends no credit, but is refused once the credits are used up.
   */
  public void ejbCreate() throws InterestDerivativesDemoException {
    if (creditsLeft == 0)
      throw expired();
  }

  public void ejbActivate() throws RemoteException {}
  public void ejbPassivate() throws RemoteException {}
  public void ejbRemove() throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {this.ctx = ctx;}

  /* ---------------------------------------------------------------- contracts */

  private void contract(int kind, BlackScholesConstants[] types, double... p) throws InterestDerivativesDemoException {
    payUp();
    if (types.length > 0 && kind != Contract.PRICE_BARRIER)
      Contract.require(types[0], "optionType", BlackScholesConstants.CALL, BlackScholesConstants.PUT);
    contract = new Contract(kind, types, p);
    result = null;
  }

  private static BlackScholesConstants[] types(BlackScholesConstants... types) {
    return types;
  }

  public void setAsianOptionContract(BlackScholesConstants optionType, BlackScholesConstants averageType, BlackScholesConstants strikeType, double spotPrice, double strikePrice, double maturity) throws InterestDerivativesDemoException {
    Contract.require(averageType, "averageType", BlackScholesConstants.ARITHMETIC, BlackScholesConstants.GEOMETRIC);
    Contract.require(strikeType, "strikeType", BlackScholesConstants.STRIKE, BlackScholesConstants.RATE);
    contract(Contract.ASIAN, types(optionType, averageType, strikeType), spotPrice, strikePrice, maturity);
  }

  public void setBinaryOptionContract(BlackScholesConstants optionType, double spotPrice, double strikePrice, double exercise) throws InterestDerivativesDemoException {
    contract(Contract.BINARY, types(optionType), spotPrice, strikePrice, exercise);
  }

  public void setCapForwardContract(double maturity, double spotRate, double strikeRate, double notional, double tenor) throws InterestDerivativesDemoException {
    contract(Contract.CAP_FORWARD, types(), maturity, spotRate, strikeRate, notional, tenor);
  }

  public void setCapSpotContract(double maturity, double spotRate, double strikeRate, double notionalPrice, double tenor) throws InterestDerivativesDemoException {
    contract(Contract.CAP_SPOT, types(), maturity, spotRate, strikeRate, notionalPrice, tenor);
  }

  public void setCouponBondContract(double maturity, double couponRate, double yield, double faceValue, double tenor) throws InterestDerivativesDemoException {
    contract(Contract.COUPON_BOND, types(), maturity, couponRate, yield, faceValue, tenor);
  }

  public void setFloorForwardContract(double maturity, double spotRate, double strikeRate, double notional, double tenor) throws InterestDerivativesDemoException {
    contract(Contract.FLOOR_FORWARD, types(), maturity, spotRate, strikeRate, notional, tenor);
  }

  public void setFloorSpotContract(double maturity, double spotRate, double strikeRate, double notionalPrice, double tenor) throws InterestDerivativesDemoException {
    contract(Contract.FLOOR_SPOT, types(), maturity, spotRate, strikeRate, notionalPrice, tenor);
  }

  public void setForwardContract(double spotRate, double forwardRate, double maturity) throws InterestDerivativesDemoException {
    contract(Contract.FORWARD, types(), spotRate, forwardRate, maturity);
  }

  public void setForwardStartAtTheMoneyOptionContract(BlackScholesConstants optionType, double interestRate, double start, double tenor) throws InterestDerivativesDemoException {
    contract(Contract.FORWARD_START, types(optionType), interestRate, start, tenor);
  }

  public void setFutureContract(double maturity, double priceInit, double priceTickSize, double multiplier, double notional) throws InterestDerivativesDemoException {
    contract(Contract.FUTURE, types(), maturity, priceInit, priceTickSize, multiplier, notional);
  }

  public void setLookbackOption(BlackScholesConstants optionType, BlackScholesConstants strikeType, BlackScholesConstants extremumType, double spotPrice, double strikePrice, double maturity) throws InterestDerivativesDemoException {
    Contract.require(strikeType, "strikeType", BlackScholesConstants.STRIKE, BlackScholesConstants.RATE);
    Contract.require(extremumType, "extremumType", BlackScholesConstants.MIN, BlackScholesConstants.MAX);
    contract(Contract.LOOKBACK, types(optionType, strikeType, extremumType), spotPrice, strikePrice, maturity);
  }

  public void setLadderOption(BlackScholesConstants optionType, BlackScholesConstants strikeType, BlackScholesConstants barrierType, double spotPrice, double strikePrice, double[] barriers, double maturity) throws InterestDerivativesDemoException {
    Contract.require(strikeType, "strikeType", BlackScholesConstants.STRIKE, BlackScholesConstants.RATE);
    Contract.require(barrierType, "barrierType", BlackScholesConstants.UP, BlackScholesConstants.DOWN);
    contract(Contract.LADDER, types(optionType, strikeType, barrierType), spotPrice, strikePrice, maturity);
    contract.barriers = barriers.clone();
  }

  public void setVanillaInterestRateSwapForward(double maturity, double spotRate, double strikeRate, double notional, double tenor) throws InterestDerivativesDemoException {
    contract(Contract.SWAP_FORWARD, types(), maturity, spotRate, strikeRate, notional, tenor);
  }

  public void setVanillaInterestRateSwapSpot(double maturity, double spotRate, double strikeRate, double notionalPrice, double tenor) throws InterestDerivativesDemoException {
    contract(Contract.SWAP_SPOT, types(), maturity, spotRate, strikeRate, notionalPrice, tenor);
  }

  public void setVanillaOptionContract(BlackScholesConstants optionType, double spotPrice, double strikePrice, double maturity) throws InterestDerivativesDemoException {
    contract(Contract.VANILLA, types(optionType), spotPrice, strikePrice, maturity);
  }

  public void setVanillaSwaptionSpotContract(BlackScholesConstants optionType, double spotPrice, double strikePrice, double volatility, double maturity, double coupon, int period, int freq, double beta, double tenor, double price) throws InterestDerivativesDemoException {
    RateModel.check(freq > 0, "freq must be positive");
    contract(Contract.SWAPTION, types(optionType), spotPrice, strikePrice, volatility, maturity, coupon, period, freq, beta, tenor, price);
  }

  public void setZeroCouponBondContract(double maturity, double zeroCouponRate) throws InterestDerivativesDemoException {
    contract(Contract.ZERO_COUPON, types(), maturity, zeroCouponRate);
  }

  public void setPriceBarrier(BlackScholesConstants barrierType, BlackScholesConstants optionType, BlackScholesConstants direction, BlackScholesConstants monitoring, double spotPrice, double strikePrice, double barrier, double maturity) throws InterestDerivativesDemoException {
    Contract.require(barrierType, "barrierType (PARISIAN and PARASIAN need a window length)", BlackScholesConstants.BARRIER);
    Contract.require(optionType, "optionType", BlackScholesConstants.CALL, BlackScholesConstants.PUT);
    Contract.require(direction, "direction", BlackScholesConstants.UP, BlackScholesConstants.DOWN);
    Contract.require(monitoring, "monitoring", BlackScholesConstants.IN, BlackScholesConstants.OUT);
    contract(Contract.PRICE_BARRIER, types(barrierType, optionType, direction, monitoring), spotPrice, strikePrice, maturity, barrier);
  }

  /* ---------------------------------------------------------------- rate models */

  private void rate(RateModel model) throws InterestDerivativesDemoException {
    payUp();
    rateModel = model;
    result = null;
  }

  public void setConstantRateModel(double zeroRate) throws InterestDerivativesDemoException {
    rate(new RateModel(RateModel.CONSTANT, zeroRate));
  }

  public void setConstantYieldCurveModel(double[] maturities, double[] rates, int leftPreference, BlackScholesConstants type, double fixedRate) throws InterestDerivativesDemoException {
    rate(new RateModel(RateModel.YIELD_CURVE, fixedRate).curve(maturities, rates, leftPreference, type));
  }

  public void setVasicekRateModel(double longTermYield, double meanReversion, double volatility, double initialShortRate) throws InterestDerivativesDemoException {
    rate(new RateModel(RateModel.VASICEK, longTermYield, meanReversion, volatility, initialShortRate));
  }

  public void setBlackDermanToyRateModel(Function meanReversionRate, KOrderDiff forwardRate, double volatility) throws InterestDerivativesDemoException {
    RateModel model = new RateModel(RateModel.BLACK_DERMAN_TOY, volatility);
    model.functions = new Function[] {meanReversionRate};
    model.forward = forwardRate;
    RateModel.check(forwardRate.getValueAt(0) > 0, "the forward rate must be positive for the logarithm of the rate");
    rate(model);
  }

  public void setBlackKarasinskiRateModel(Function kappa, Function theta, Function sigma, double dt) throws InterestDerivativesDemoException {
    RateModel model = new RateModel(RateModel.BLACK_KARASINSKI).step(dt);
    model.functions = new Function[] {kappa, theta, sigma};
    RateModel.check(theta.getValueAt(0) > 0, "theta must be positive for the logarithm of the rate");
    rate(model);
  }

  public void setBrennanSchwartzRateModel(double longRate, double shortRate, double volatility, double correlation, double kappa, double r, double lambda, double sigma, double mu) throws InterestDerivativesDemoException {
    RateModel.check(Math.abs(correlation) <= 1, "a correlation lies in [-1, 1]");
    rate(new RateModel(RateModel.BRENNAN_SCHWARTZ, longRate, shortRate, volatility, correlation, kappa, r, lambda, sigma, mu));
  }

  public void setCoxIngersollRossRateModel(double longTermYield, double meanReversion, double volatility, double initialShortRate) throws InterestDerivativesDemoException {
    rate(new RateModel(RateModel.COX_INGERSOLL_ROSS, longTermYield, meanReversion, volatility, initialShortRate));
  }

  public void setFittedHoLeeRateModel(double[] maturities, double[] rates, int leftPreference, BlackScholesConstants type, double dt, double sigma) throws InterestDerivativesDemoException {
    rate(new RateModel(RateModel.FITTED_HO_LEE, sigma).curve(maturities, rates, leftPreference, type).step(dt));
  }

  public void setFittedHullWhiteRateModel(double[] maturities, double[] rates, int leftPreference, BlackScholesConstants type, double volatility, double kappa, double dt) throws InterestDerivativesDemoException {
    RateModel.check(kappa > 0, "kappa must be positive");
    rate(new RateModel(RateModel.FITTED_HULL_WHITE, volatility, kappa).curve(maturities, rates, leftPreference, type).step(dt));
  }

  public void setFongVasicekRateModel(double longTermShortRate, double meanReversion, double volatility, double initialShortRate, double dt, double sigma2, double timeStep) throws InterestDerivativesDemoException {
    rate(new RateModel(RateModel.FONG_VASICEK, longTermShortRate, meanReversion, volatility, initialShortRate, dt, sigma2, timeStep).step(Math.min(dt, timeStep)));
  }

  public void setHJMRateModel(double[][] sigmas, double[] ti, double[] fi, int choleski, double Delta_TSimulations, int NumberOfPathsCallOption, int SimulationSteps, double exerciceTime, double averageTime, int seed) throws InterestDerivativesDemoException {
    RateModel model = new RateModel(RateModel.HJM).curve(ti, fi, 0, null).step(Delta_TSimulations);
    for (double[] row : sigmas)
      RateModel.check(row.length == ti.length, "each row of sigmas needs one volatility a maturity");
    model.loadings = choleski != 0 ? RateModel.choleskyLoadings(sigmas) : sigmas;
    RateModel.check(NumberOfPathsCallOption > 0 && SimulationSteps > 0, "paths and steps must be positive");
    model.paths = NumberOfPathsCallOption;
    model.steps = SimulationSteps;
    model.exerciseTime = exerciceTime;
    model.averageTime = averageTime;
    model.seed = seed;
    rate(model);
  }

  public void setHoLeeRateModel(Function theta, double sigma, double dt) throws InterestDerivativesDemoException {
    RateModel model = new RateModel(RateModel.HO_LEE, sigma).step(dt);
    model.functions = new Function[] {theta};
    rate(model);
  }

  public void setHullWhiteRateModel(Function kappa, double theta, double sigma, double dt) throws InterestDerivativesDemoException {
    RateModel model = new RateModel(RateModel.HULL_WHITE, theta, sigma).step(dt);
    model.functions = new Function[] {kappa};
    rate(model);
  }

  public void setLongstaffSchwartzRateModel(double longTermShortRate, double meanReversionAlpha, double meanReversionBeta, double gamma, double sigma, double eta, double xi, double dt) throws InterestDerivativesDemoException {
    RateModel.check(Math.abs(xi) <= 1, "xi, a correlation, lies in [-1, 1]");
    rate(new RateModel(RateModel.LONGSTAFF_SCHWARTZ, longTermShortRate, meanReversionAlpha, meanReversionBeta, gamma, sigma, eta, xi, dt).step(dt));
  }

  public void setSimplifiedBGMRateModel(double[] maturities, double[] forwardRates, double[] sigmas, int leftPreference, double sigma) throws InterestDerivativesDemoException {
    RateModel model = new RateModel(RateModel.SIMPLIFIED_BGM, sigma).curve(maturities, forwardRates, leftPreference, null);
    RateModel.check(sigmas.length == maturities.length, "sigmas needs one volatility a maturity");
    model.loadings = new double[1][sigmas.length];
    for (int j = 0; j < sigmas.length; j++)
      model.loadings[0][j] = sigma * sigmas[j];
    rate(model);
  }

  /* ---------------------------------------------------------------- price and volatility models */

  private void price(AssetModel model) throws InterestDerivativesDemoException {
    payUp();
    priceModel = model;
    result = null;
  }

  private void volatility(AssetModel model) throws InterestDerivativesDemoException {
    payUp();
    RateModel.check(model.kind < AssetModel.HULL_WHITE_VOLATILITY || Math.abs(model.p[0]) <= 1, "a correlation lies in [-1, 1]");
    volatilityModel = model;
    result = null;
  }

  public void setConstantPriceModel(double price) throws InterestDerivativesDemoException {
    price(new AssetModel(AssetModel.CONSTANT_PRICE, null, price));
  }

  public void setDeterministPriceModel(KOrderDiff diff, double price) throws InterestDerivativesDemoException {
    price(new AssetModel(AssetModel.DETERMINIST_PRICE, diff, price));
  }

  public void setLognormalPriceModel(double volatility) throws InterestDerivativesDemoException {
    price(new AssetModel(AssetModel.LOGNORMAL_PRICE, null, volatility));
  }

  public void setPoissonPriceModel(double jumpIntensity, double volatility, double average) throws InterestDerivativesDemoException {
    RateModel.check(jumpIntensity >= 0 && average > -1, "a jump intensity is not negative and a jump cannot take the whole price");
    price(new AssetModel(AssetModel.POISSON_PRICE, null, jumpIntensity, volatility, average));
  }

  public void setConstantVolatilityModel(double priceVolatility) throws InterestDerivativesDemoException {
    volatility(new AssetModel(AssetModel.CONSTANT_VOLATILITY, null, priceVolatility));
  }

  public void setDeterministVolatilityModel(KOrderDiff diff, double interestRate, double volatility) throws InterestDerivativesDemoException {
    volatility(new AssetModel(AssetModel.DETERMINIST_VOLATILITY, diff, interestRate, volatility));
  }

  public void setHullWhiteVolatilityModel(double volatilityPriceCorrelation, double riskPremium, double meanReversion, double longTermVolatility) throws InterestDerivativesDemoException {
    volatility(new AssetModel(AssetModel.HULL_WHITE_VOLATILITY, null, volatilityPriceCorrelation, riskPremium, meanReversion, longTermVolatility));
  }

  public void setHostonVolatilityModel(double correlation, double mu, double kappa) throws InterestDerivativesDemoException {
    volatility(new AssetModel(AssetModel.HESTON_VOLATILITY, null, correlation, mu, kappa));
  }

  /* ---------------------------------------------------------------- pricing */

  public void runSimulation(int iterations, int numberOfPathsCallOption, double simulationSteps) throws InterestDerivativesDemoException {
    payUp();
    RateModel.check(iterations > 0 && numberOfPathsCallOption > 0 && simulationSteps >= 1, "paths and steps must be positive");
    run(iterations, numberOfPathsCallOption, (int) Math.round(simulationSteps), Double.POSITIVE_INFINITY, Double.NaN, Double.NaN);
  }

  public void runSimulation(int leftPreference, double spotPrice, double strikePrice, int dim, double stepRisk) throws InterestDerivativesDemoException {
    payUp();
    RateModel.check(dim > 0 && stepRisk > 0, "dim and stepRisk must be positive");
    RateModel.check(paths > 0 || rateModel != null && rateModel.paths > 0, "no earlier run or HJM model gives the number of paths");
    if (rateModel != null)
      rateModel.leftPreference = leftPreference;
    int count = paths > 0 ? paths : rateModel.paths;
    run(count, paths > 0 ? innerPaths : count, dim, stepRisk, spotPrice, strikePrice);
  }

  private void run(int paths, int innerPaths, int steps, double maxStep, double spot, double strike) {
    RateModel.check(contract != null, "no contract is set");
    RateModel.check(rateModel != null, "no rate model is set");
    RateModel.check(!contract.usesAsset() || priceModel != null, "the contract needs a price model");
    RateModel.check(!contract.usesAsset() || !priceModel.needsVolatility() || volatilityModel != null, "the price model needs a volatility model");
    this.paths = paths;
    this.innerPaths = innerPaths;
    MonteCarlo simulation = new MonteCarlo(rateModel, priceModel, volatilityModel, contract, Math.max(steps, rateModel.steps), maxStep,
        Double.isNaN(spot) ? contract.spot() : spot, Double.isNaN(strike) ? contract.strike() : strike);
    result = simulation.estimate(paths, innerPaths);
  }

  private double[] result() throws InterestDerivativesDemoException {
    payUp();
    RateModel.check(result != null, "no simulation has run since the last setting");
    return result;
  }

  public double getPrice() throws InterestDerivativesDemoException {
    return result()[0];
  }

  public double getStddev() throws InterestDerivativesDemoException {
    return result()[1];
  }

  public double getMinPrice(double minPrice) throws InterestDerivativesDemoException {
    double[] estimate = result();
    return estimate[0] - minPrice * estimate[1];
  }

  public double getMaxPrice(double maxPrice) throws InterestDerivativesDemoException {
    double[] estimate = result();
    return estimate[0] + maxPrice * estimate[1];
  }

  /**
   * Static, so all instances share the 600 calls; creating a bean spends none.
   */
  private static int creditsLeft = 600;

  private void payUp() throws InterestDerivativesDemoException {
    if (creditsLeft == 0)
      throw expired();
    else
      creditsLeft--;
  }

  private static InterestDerivativesDemoException expired() {
    return new InterestDerivativesDemoException("The demo version of the `InterestDerivatives' EJB component became "
          + "unavailable after 600 method invocations. In order to pick up where you left off you may either restart "
          + "your Application Server or redeploy the J2EE Application.");
  }
}
