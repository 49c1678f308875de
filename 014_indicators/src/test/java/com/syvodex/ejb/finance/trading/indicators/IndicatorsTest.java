/*
 * Each indicator bean is reached through its remote home, found by name in JNDI, narrowed and
 * created, and then checked against short series whose answers are worked by hand. One static
 * naming context is opened before all tests and closed after them. Each test creates its own bean,
 * so no state is shared between tests beyond the context.
 */
package com.syvodex.ejb.finance.trading.indicators;

import static org.junit.Assert.assertEquals;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each indicator through the container's remote view, on short series with answers worked by hand.
 */
public class IndicatorsTest {

  private static InitialContext ctx;

  @BeforeClass
  public static void boot() throws Exception {
    ctx = new InitialContext();
  }

  @AfterClass
  public static void close() throws Exception {
    ctx.close();
  }

  private static Object home(String name, Class<?> type) throws Exception {
    // The lookup result is a remote reference, so it is narrowed to the home interface type before
    // the caller can cast it.
    return PortableRemoteObject.narrow(ctx.lookup(name), type);
  }

  @Test
  public void accumulateDistribute() throws Exception {
    AccumulateDistribute bean = ((AccumulateDistributeHome) home("AccumulateDistribute", AccumulateDistributeHome.class)).create();
    double[] high = {10, 10, 10}, low = {0, 0, 0}, close = {10, 0, 7.5};
    // Close location values 1, -1 and 0.5.
    assertEquals(0.5, bean.accumulationDistributionPeriod(high, low, close), 1e-9);
    // Each close location value is weighted by its volume and divided by the total volume: (1×100
    // − 1×100 + 0.5×200) / 400 = 0.25.
    assertEquals((100 - 100 + 0.5 * 200) / 400, bean.chaikinMoneyFlow(high, low, close, new double[] {100, 100, 200}), 1e-9);
  }

  @Test
  public void aroon() throws Exception {
    Aroon bean = ((AroonHome) home("Aroon", AroonHome.class)).create();
    double[] prices = {3, 5, 4, 1, 2};
    // Both 25 and 75 fit 100 × (4 − steps since the extreme) / 4. The high 5 lies three steps back
    // from the last price and the low 1 lies one step back.
    assertEquals(25, bean.aroonUp(prices), 1e-9);
    assertEquals(75, bean.aroonDown(prices), 1e-9);
    // The oscillator is up less down: 25 − 75.
    assertEquals(-50, bean.aroonOscillator(25, 75), 1e-9);
  }

  @Test
  public void bollingerBands() throws Exception {
    BollingerBands bean = ((BollingerBandsHome) home("BollingerBands", BollingerBandsHome.class)).create();
    double[] window = {2, 4, 4, 4, 5, 5, 7, 9}; // mean 5, standard deviation 2
    // Bands lie two standard deviations from the mean: 5 − 2×2 = 1 and 5 + 2×2 = 9.
    assertEquals(1, bean.bollingerBandsLower(window, 2), 1e-9);
    assertEquals(9, bean.bollingerBandsHigher(window, 2), 1e-9);
  }

  @Test
  public void directionalMovementIndicator() throws Exception {
    DirectionalMovementIndicator bean = ((DirectionalMovementIndicatorHome) home("DirectionalMovementIndicator", DirectionalMovementIndicatorHome.class)).create();
    // Averages over two: plus 15 then 30, minus 25 both times, so plus crosses minus upwards.
    assertEquals(1, bean.dmiSignal(new double[] {10, 20, 40}, new double[] {25, 25, 25}, 2));
    // These are the same series swapped, so minus crosses plus upwards and the expected signal
    // changes from 1 to 2.
    assertEquals(2, bean.dmiSignal(new double[] {25, 25, 25}, new double[] {10, 20, 40}, 2));
    assertEquals(4, bean.classifyMovements(12, 8, 11, 9));
    // 100 × |30 − 10| / (30 + 10) = 50.
    assertEquals(50, bean.directionalMotion(30, 10), 1e-9);
    // Wilder smoothing over 14 gives the previous value 20 weight 13 and the new value 50 weight
    // 1.
    assertEquals((20 * 13 + 50 * 1) / 14.0, bean.directionalMotion(30, 10, 1, 13, 20), 1e-9);
    // True range 2, +DM 1, -DM 0; smoothed sums 7*13/14 + 1 = 7.5 and 14*13/14 = 13.
    assertEquals(100 * 5.5 / 20.5, bean.wilderAverageDirectionalMotion(1, 12, 10, 11, 9.5, 11, 14, 7, 14, 2), 1e-9);
  }

  @Test
  public void directionalMovementIndicatorErrorValues() throws Exception {
    DirectionalMovementIndicator bean = ((DirectionalMovementIndicatorHome) home("DirectionalMovementIndicator", DirectionalMovementIndicatorHome.class)).create();
    assertEquals(5, bean.classifyMovements(9, 10, 12, 8));
    assertEquals(3, bean.dmiSignal(new double[] {1, 2}, new double[] {2, 1}, 2));
  }

  @Test
  public void filters() throws Exception {
    Filters bean = ((FiltersHome) home("Filters", FiltersHome.class)).create();
    // (1 + 2 + 3) / 3 = 2.
    assertEquals(2, bean.typicalPrice(1, 2, 3), 1e-9);
    // (2 + 4) / 2 = 3.
    assertEquals(3, bean.medianPrice(2, 4), 1e-9);
  }

  @Test
  public void marketStrength() throws Exception {
    MarketStrength bean = ((MarketStrengthHome) home("MarketStrength", MarketStrengthHome.class)).create();
    // (12 − 10) / (14 − 6) = 0.25 for open 10, high 14, low 6 and close 12.
    assertEquals(0.25, bean.balanceOfPower(10, 14, 6, 12), 1e-9);
  }

  @Test
  public void meanReversion() throws Exception {
    MeanReversion bean = ((MeanReversionHome) home("MeanReversion", MeanReversionHome.class)).create();
    double[] prices = {1, 2, 3}; // typical prices 1, 2, 3: mean 2, mean deviation 2/3
    // (3 − 2) / (0.015 × 2/3) = 100.
    assertEquals(100, bean.commodityChannelIndex(prices, prices, prices), 1e-9);
  }

  @Test
  public void movingAverage() throws Exception {
    MovingAverage bean = ((MovingAverageHome) home("MovingAverage", MovingAverageHome.class)).create();
    double[] span = {1, 2, 3};
    assertEquals(2, bean.simpleMovingAverage(span), 1e-9);
    assertEquals(3.5, bean.medianMovingAverage(span, new double[] {6, 4, 5}), 1e-9);
    assertEquals(2, bean.geometricMovingAverage(new double[] {1, 4}), 1e-9);
    // Weights 0, 1 and 1 give (2 + 3) / 2 = 2.5.
    assertEquals(2.5, bean.weightedxDayMovingAverage(span, new double[] {0, 1, 1}), 1e-9);
    // Weights 1, 2 and 3 give (1 + 4 + 9) / 6.
    assertEquals(14.0 / 6, bean.linearlyWeightedMovingAverage(span), 1e-9);
    // Smoothing with 0.5 from 1: 1 → 1.5 → 2.25.
    assertEquals(2.25, bean.exponentiallyWeightedMovingAverage(span, 0.5), 1e-9);
    // 100 × (110 − 100) / 100 = 10.
    assertEquals(10, bean.kairi(110, 100), 1e-9);
    assertEquals(2, bean.simpleCrossingSignal(9, 10, 11, 10));
  }

  @Test
  public void oscillators() throws Exception {
    Oscillators bean = ((OscillatorsHome) home("Oscillators", OscillatorsHome.class)).create();
    double[] prices = {1, 2, 1, 3}; // rises to 2 and 3, falls to 1
    assertEquals(100 * 5.0 / 6, bean.moneyFlowIndex(prices, prices, prices, prices), 1e-9);
    assertEquals(2, bean.momentum(10, 12), 1e-9);
    // 100 × (12 − 10) / 10 = 20.
    assertEquals(20, bean.rateOfChange(10, 12), 1e-9);
  }

  @Test
  public void stochastics() throws Exception {
    Stochastics bean = ((StochasticsHome) home("Stochastics", StochasticsHome.class)).create();
    // The close 6 sits in the range from the lowest low 1 to the highest high 11: 100 × (6 − 1) /
    // (11 − 1) = 50.
    assertEquals(50, bean.kFastStochastic(new double[] {1, 2, 3}, new double[] {5, 6, 11}, 6), 1e-9);
    // This is the mean of the last two values: (30 + 40) / 2 = 35.
    assertEquals(35, bean.dStochastic(new double[] {10, 20, 30, 40}, 2), 1e-9);
    assertEquals(2, bean.extremeValueSignal(90, 88, 85, 15));
    // k rose from 40 through d at 50.
    assertEquals(2, bean.crossingSignal(60, 50, 40, 50));
  }
}
