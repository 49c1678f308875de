package com.syvodex.ejb.finance.bonds.pricing;

import java.io.Serializable;

/**
 * A polynomial of one variable, the public and serializable {@link KOrderDiff} (and so
 * {@link Function}) that a client creates to hand the InterestDerivatives setters a function: the
 * interfaces those setters take extend package-private ones, so no class outside this package can
 * implement them. The ring operations take other polynomials; what a polynomial of one variable
 * cannot do raises {@link EvaluationException}.
 */
public class Polynomial implements KOrderDiff, Serializable {

  /** coefficients[i] multiplies x to the power i. */
  private final double[] coefficients;

  /**
   * Creates the polynomial coefficients[0] + coefficients[1] x + coefficients[2] x^2 + ...
   * @param coefficients coefficients, lowest power first (copied)
   */
  public Polynomial(double[] coefficients) {
    this.coefficients = coefficients.length == 0 ? new double[1] : coefficients.clone();
  }

  public double getValueAt(double var) {
    double value = 0;
    for (int i = coefficients.length - 1; i >= 0; i--)
      value = value * var + coefficients[i];
    return value;
  }

  public double getValueAt(double[] values) {
    return getValueAt(values[0]);
  }

  public int getNVariables() {
    return 1;
  }

  public double getKOrderDerivative(int k, double x) {
    return differentiate(k).getValueAt(x);
  }

  public double getKOrderDerivative(int k, int[] index, double[] p) {
    return getKOrderDerivative(k, p[0]);
  }

  public Function differentiate(int k) {
    double[] derivative = new double[Math.max(1, coefficients.length - k)];
    for (int i = k; i < coefficients.length; i++) {
      double factor = coefficients[i];
      for (int j = 0; j < k; j++)
        factor *= i - j;
      derivative[i - k] = factor;
    }
    return new Polynomial(derivative);
  }

  public MultidimF differentiate(int k, int[] index) {
    return differentiate(k);
  }

  /** The integral from a to x, exact, so N is not needed. */
  public Function integrateFrom(double a, int N) {
    double[] integral = new double[coefficients.length + 1];
    for (int i = 0; i < coefficients.length; i++)
      integral[i + 1] = coefficients[i] / (i + 1);
    integral[0] = -new Polynomial(integral).getValueAt(a);
    return new Polynomial(integral);
  }

  public Surface integrate(int N) {
    throw new EvaluationException("the integral over a second variable is no polynomial of one variable");
  }

  /** Composition with one polynomial, this(f(x)). */
  public MultidimF comp(MultidimF[] f) {
    Polynomial inner = polynomial(f.length == 1 ? f[0] : null);
    RingElement result = zero();
    for (int i = coefficients.length - 1; i >= 0; i--)
      result = result.mul(inner).add(new Polynomial(new double[] {coefficients[i]}));
    return (Polynomial) result;
  }

  public MultidimF compMulti(MultidimF[] f) {
    return comp(f);
  }

  public MultidimF extension(int n, int[] variables) {
    throw new EvaluationException("a polynomial of one variable has no variables to hold as parameters");
  }

  public boolean isFunction() {
    return true;
  }

  public Function toFunction() {
    return this;
  }

  public boolean isSurface() {
    return false;
  }

  public Surface toSurface() {
    throw new EvaluationException("a polynomial of one variable is no surface");
  }

  public RingElement add_inv() {
    return mul(new Polynomial(new double[] {-1}));
  }

  public RingElement add(RingElement g) {
    double[] other = polynomial(g).coefficients;
    double[] sum = new double[Math.max(coefficients.length, other.length)];
    for (int i = 0; i < sum.length; i++)
      sum[i] = (i < coefficients.length ? coefficients[i] : 0) + (i < other.length ? other[i] : 0);
    return new Polynomial(sum);
  }

  public RingElement sub(RingElement g) {
    return add(g.add_inv());
  }

  public RingElement mul(RingElement g) {
    double[] other = polynomial(g).coefficients;
    double[] product = new double[coefficients.length + other.length - 1];
    for (int i = 0; i < coefficients.length; i++)
      for (int j = 0; j < other.length; j++)
        product[i + j] += coefficients[i] * other[j];
    return new Polynomial(product);
  }

  public RingElement zero() {
    return new Polynomial(new double[] {0});
  }

  public RingElement one() {
    return new Polynomial(new double[] {1});
  }

  /** Only a nonzero constant has a polynomial inverse. */
  public FieldElement mul_inv() {
    for (int i = 1; i < coefficients.length; i++)
      if (coefficients[i] != 0)
        throw new EvaluationException("a polynomial of positive degree has no polynomial inverse");
    if (coefficients[0] == 0)
      throw new EvaluationException("zero has no inverse");
    return new Polynomial(new double[] {1 / coefficients[0]});
  }

  public FieldElement div(FieldElement g) {
    return (FieldElement) mul(g.mul_inv());
  }

  public boolean isSubfield() {
    return false;
  }

  private static Polynomial polynomial(Object g) {
    if (!(g instanceof Polynomial))
      throw new EvaluationException("a polynomial combines only with polynomials");
    return (Polynomial) g;
  }
}
