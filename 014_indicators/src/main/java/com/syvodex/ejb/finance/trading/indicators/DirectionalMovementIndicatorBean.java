package com.syvodex.ejb.finance.trading.indicators;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Arrays;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean for Wilder's directional movement; a serializable helper does the
 * arithmetic. Choices where the interface leaves the formula open:
 * <ul>
 * <li>classifyMovements returns 5, its logical error, when a low lies above its high.</li>
 * <li>Rule (1): with up = highPrice - prevHigh and down = prevLow - lowPrice,
 * positiveDirectionalMovement is up when up > down and up > 0, else 0, and the four-argument
 * minusDirectionalMovement is down when down > up and down > 0, else 0. The two-argument forms
 * are max(up, 0) and max(down, 0).</li>
 * <li>The five-argument plus and minus forms are the directional indicators
 * 100 * movement by rule (1) / trueRg.</li>
 * <li>The two-argument directionalMotion is DX = 100*|plus - minus|/(plus + minus), 0 when both
 * are 0. The five-argument form averages the previous motion and today's DX weighted by
 * prevTruerange and truerange; with prevTruerange the sum of the previous n-1 true ranges and
 * equal ranges this is Wilder's ADX = (prevADX*(n-1) + DX)/n.</li>
 * <li>dmiSignal takes the simple moving averages of the newest span values of both series and of
 * the span values before the newest one from the MovingAverage component, and returns its
 * simpleCrossingSignal: 1 (buy) when the plus average crosses the minus one upwards, 2 (sell) when
 * it crosses downwards, 0 otherwise, and 3, its logical error, when span is below 1 or a series
 * holds fewer than span + 1 values.</li>
 * <li>wilderAverageDirectionalMotion returns today's DX from Wilder's smoothed sums: prevTR,
 * prevPDM and prevMDM are the previous smoothed true range and directional movements, and
 * prevADTR/prevTR is the smoothing share 1/n, so the true range sum becomes
 * prevTR - prevADTR + today's true range and each movement sum prevSum*(1 - 1/n) + today's
 * movement by rule (1). Wilder's rule needs no single previous true range, so prevTrueRg takes
 * no part.</li>
 * </ul>
 */
public class DirectionalMovementIndicatorBean implements SessionBean
{
  private SessionContext ctx;

  private DirectionalMovementIndicatorImplementation innerReference = null;

  public void ejbCreate()
  {
    innerReference = new DirectionalMovementIndicatorImplementation();
  }

  /**
   * No resources are held, so the other lifecycle callbacks have nothing to do.
   */
  public void ejbActivate()   throws RemoteException {}
  public void ejbPassivate()  throws RemoteException {}
  public void ejbRemove()     throws RemoteException {}
  public void setSessionContext(SessionContext ctx) throws RemoteException {this.ctx = ctx;}

  public int classifyMovements(double highPrice, double lowPrice,
                               double prevHigh,  double prevLow)
  {
    return innerReference.classifyMovements(highPrice, lowPrice, prevHigh, prevLow);
  }

  public double positiveDirectionalMovement(double highPrice, double lowPrice,
                                            double prevHigh,  double prevLow)
  {
    return innerReference.positiveDirectionalMovement(highPrice, lowPrice,
                                                      prevHigh, prevLow);
  }

  public double minusDirectionalMovement(double highPrice, double lowPrice,
                                         double prevHigh,  double prevLow)
  {
    return innerReference.minusDirectionalMovement(highPrice, lowPrice,
                                                   prevHigh, prevLow);
  }

  public double trueRange(double high, double low, double prevClose)
  {
    return innerReference.trueRange(high, low, prevClose);
  }

  public double averageDailyTrueRange(double[] trueRanges)
  {
    return innerReference.averageDailyTrueRange(trueRanges);
  }

  public double plusDirectionalMovement(double highPrice, double prevHigh)
  {
    return innerReference.plusDirectionalMovement(highPrice, prevHigh);
  }

  public double minusDirectionalMovement(double lowPrice, double prevLow)
  {
    return innerReference.minusDirectionalMovement(lowPrice, prevLow);
  }

  public double plusDirectionalMovement(double highPrice, double lowPrice,
                                        double prevHigh,  double prevLow,
                                        double trueRg)
  {
    return innerReference.plusDirectionalMovement(highPrice, lowPrice,
                                                  prevHigh, prevLow, trueRg);
  }

  public double minusDirectionalMovement(double highPrice, double lowPrice,
                                         double prevHigh,  double prevLow,
                                         double trueRg)
  {
    return innerReference.minusDirectionalMovement(highPrice, lowPrice,
                                                   prevHigh, prevLow, trueRg);
  }

  public double directionalMotion(double plus, double minus,
                                  double truerange, double prevTruerange,
                                  double prevMotion)
  {
    return innerReference.directionalMotion(plus, minus, truerange,
                                            prevTruerange, prevMotion);
  }

  public double directionalMotion(double plusDirectionalMovement,
                                  double minusDirectionalMovement)
  {
    return innerReference.directionalMotion(plusDirectionalMovement,
                                            minusDirectionalMovement);
  }

  public int dmiSignal(double[] plusDMIndicators,
                       double[] minusDMIndicators,
                       int      span)
         throws ReferencedServiceException
  {
    return innerReference.dmiSignal(plusDMIndicators, minusDMIndicators, span);
  }

  public double wilderAverageDirectionalMotion(double prevADTR,
                                               double highPrice, double lowPrice,
                                               double prevHigh,  double prevLow,
                                               double prevClose, double prevTR,
                                               double prevPDM,   double prevMDM,
                                               double prevTrueRg)
  {
    return innerReference.wilderAverageDirectionalMotion(prevADTR, highPrice, lowPrice,
                                                         prevHigh, prevLow, prevClose,
                                                         prevTR, prevPDM, prevMDM);
  }

/******************************************************************************
 * Inner class DirectionalMovementIndicatorImplementation
 *****************************************************************************/

  private static class DirectionalMovementIndicatorImplementation
          implements Serializable
  {
    public int classifyMovements(double highPrice, double lowPrice,
                                 double prevHigh,  double prevLow)
    {
      // Written so that NaN prices also end in the error code.
      if (!(highPrice >= lowPrice && prevHigh >= prevLow))
        return 5;
      if (highPrice > prevHigh)
        return lowPrice < prevLow ? 4 : 1;
      return lowPrice < prevLow ? 2 : 3;
    }

    public double positiveDirectionalMovement(double highPrice, double lowPrice,
                                              double prevHigh,  double prevLow)
    {
      double up = highPrice - prevHigh, down = prevLow - lowPrice;
      return up > down && up > 0 ? up : 0;
    }

    public double minusDirectionalMovement(double highPrice, double lowPrice,
                                           double prevHigh,  double prevLow)
    {
      double up = highPrice - prevHigh, down = prevLow - lowPrice;
      return down > up && down > 0 ? down : 0;
    }

    public double trueRange(double high, double low, double prevClose)
    {
      return Math.max(high, prevClose) - Math.min(low, prevClose);
    }

    public double averageDailyTrueRange(double[] trueRanges)
    {
      double sum = 0;
      for (int i = 0; i < trueRanges.length; i++)
        sum += trueRanges[i];
      return sum/trueRanges.length;
    }

    public double plusDirectionalMovement(double highPrice, double prevHigh)
    {
      return Math.max(highPrice - prevHigh, 0);
    }

    public double minusDirectionalMovement(double lowPrice, double prevLow)
    {
      return Math.max(prevLow - lowPrice, 0);
    }

    public double plusDirectionalMovement(double highPrice, double lowPrice,
                                          double prevHigh,  double prevLow,
                                          double trueRg)
    {
      return 100*positiveDirectionalMovement(highPrice, lowPrice, prevHigh, prevLow)/trueRg;
    }

    public double minusDirectionalMovement(double highPrice, double lowPrice,
                                           double prevHigh,  double prevLow,
                                           double trueRg)
    {
      return 100*minusDirectionalMovement(highPrice, lowPrice, prevHigh, prevLow)/trueRg;
    }

    public double directionalMotion(double plus, double minus,
                                    double truerange, double prevTruerange,
                                    double prevMotion)
    {
      return (prevMotion*prevTruerange + directionalMotion(plus, minus)*truerange)
             /(prevTruerange + truerange);
    }

    public double directionalMotion(double plusDirectionalMovement,
                                    double minusDirectionalMovement)
    {
      double sum = plusDirectionalMovement + minusDirectionalMovement;
      if (sum == 0)
        return 0;
      return 100*Math.abs(plusDirectionalMovement - minusDirectionalMovement)/sum;
    }

    public int dmiSignal(double[] plusDMIndicators,
                         double[] minusDMIndicators,
                         int      span)
           throws ReferencedServiceException
    {
      int n = Math.min(plusDMIndicators.length, minusDMIndicators.length);
      if (span < 1 || n < span + 1)
        return 3;
      MovingAverageLocal movingAverage = MovingAverageBean.referencedMovingAverage();
      // The newest values stand at the ends, so two series of other lengths stay aligned there.
      return movingAverage.simpleCrossingSignal(
               average(movingAverage, plusDMIndicators, span, 0),
               average(movingAverage, minusDMIndicators, span, 0),
               average(movingAverage, plusDMIndicators, span, 1),
               average(movingAverage, minusDMIndicators, span, 1));
    }

    /**
     * The simple moving average of span values that end stepsBack places before the newest.
     */
    private double average(MovingAverageLocal movingAverage, double[] series,
                           int span, int stepsBack)
    {
      int end = series.length - stepsBack;
      return movingAverage.simpleMovingAverage(Arrays.copyOfRange(series, end - span, end));
    }

    public double wilderAverageDirectionalMotion(double prevADTR,
                                                 double highPrice, double lowPrice,
                                                 double prevHigh,  double prevLow,
                                                 double prevClose, double prevTR,
                                                 double prevPDM,   double prevMDM)
    {
      double keep = 1 - prevADTR/prevTR;
      double trueRangeSum = prevTR - prevADTR + trueRange(highPrice, lowPrice, prevClose);
      double plusSum = prevPDM*keep
                       + positiveDirectionalMovement(highPrice, lowPrice, prevHigh, prevLow);
      double minusSum = prevMDM*keep
                        + minusDirectionalMovement(highPrice, lowPrice, prevHigh, prevLow);
      return directionalMotion(100*plusSum/trueRangeSum, 100*minusSum/trueRangeSum);
    }

  }  // End of inner class definition of DirectionalMovementIndicatorImplementation

}  // End of the definition of the stateless session bean DirectionalMovementIndicatorBean
