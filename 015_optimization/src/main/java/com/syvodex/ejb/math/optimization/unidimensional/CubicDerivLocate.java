package com.syvodex.ejb.math.optimization.unidimensional;

/**Locates a minimum by cubic interpolation of the values and slopes at both ends
of the interval, which must hold a slope sign change (as AccelDerivBracketing
gives). A point too close to an end is moved tolerance / 2 inside, so the
interval shrinks below tolerance.
*/
public class CubicDerivLocate implements LocateAlgorithm {

public CubicDerivLocate() {
}

public double locate(Derivative function, double lower, double upper,
  double tolerance, int iters) {
  double a = lower, b = upper;
  double fa = function.getValueAt(a), fb = function.getValueAt(b);
  double ga = function.getDerivativeAt(a), gb = function.getDerivativeAt(b);
  for (int i = 0; b - a > tolerance; i++) {
    if (i >= iters) {
      throw new TooManyUniDimensionalIterationsException(iters);
    }
    double d1 = ga + gb - 3 * (fa - fb) / (a - b);
    double d2 = Math.sqrt(d1 * d1 - ga * gb);
    double z = b - (b - a) * (gb + d2 - d1) / (gb - ga + 2 * d2);
    if (Double.isNaN(z)) {
      z = (a + b) / 2;
    }
    z = Math.max(a + tolerance / 2, Math.min(b - tolerance / 2, z));
    double gz = function.getDerivativeAt(z);
    if (gz == 0) {
      return z;
    } else if (gz < 0) {
      a = z; fa = function.getValueAt(z); ga = gz;
    } else {
      b = z; fb = function.getValueAt(z); gb = gz;
    }
  }
  return (a + b) / 2;
}

}
