package com.syvodex.ejb.math.optimization.unidimensional;

import com.syvodex.ejb.math.optimization.ExtremumTypes;
import com.syvodex.ejb.math.optimization.FunctionDelivery;
import com.syvodex.ejb.math.optimization.FunctionDeliveryException;

import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**UniDimensionalSolverBean locates or seeks unidimensional extrema (minima or
maxima) of functions given as UniDimensionalFunction implementations.<br><br>
Every search is a line search for a minimum: a BracketingAlgorithm finds an
interval holding one and a LocateAlgorithm narrows it to the tolerance. A maximum
is sought as the minimum of the negated function. The methods without
ExtremumTypes (seekExtremeValueUnidir, seekExtremeUnidir, seekExtremeBidir) seek
a minimum; the Unidir ones search from start in the direction of the sign of
initialStep, the others go downhill from start. Without given algorithms,
seekNextExtreme brackets by growing steps and locates by golden section, and
the Deriv methods, which need a Derivative, use AccelDerivBracketing and
CubicDerivLocate. Given arrays of algorithms are tried pair by pair until one
succeeds. The global searches divide [lower, upper] into subdivisions
subintervals, search from each grid point lower than its neighbours, and return
the best point found in the interval, the ends included.
*/
public class UniDimensionalSolverBean implements SessionBean {

////////////////////////////////////////////////////////////////////////////////

private static final double GOLDEN = 0.6180339887498949;

/**The first step of the searches without one, relative to max(1, |start|).
*/
private static final double INITIAL_STEP = 0.01;

private SessionContext ctx;

private UniDimensionalFunction function = null;

/**Shared by all instances; only payUp changes it.
*/
private static int creditsLeft = 1000;

////////////////////////////////////////////////////////////////////////////////

public void ejbActivate() throws RemoteException {
}

public void ejbPassivate() throws RemoteException {
}

public void ejbRemove() throws RemoteException {
}

public void setSessionContext(SessionContext ctx) throws RemoteException {
  this.ctx = ctx;
}

public void ejbCreate() {
}

public void ejbCreate(FunctionDelivery function) throws FunctionDeliveryException {
  this.function = retrieveDeliveryAsFunction(function);
}

////////////////////////////////////////////////////////////////////////////////

public void setFunction(FunctionDelivery function)
  throws FunctionDeliveryException, UniDimensionalSolverDemoException {
  payUp();
  this.function = retrieveDeliveryAsFunction(function);
}

public double seekExtremeValueUnidir(double start,
  BracketingAlgorithm bracketing, LocateAlgorithm locate,
  double initialStep, double goldenTolerance, double theta, int iters)
  throws UniDimensionalSolverDemoException {
  payUp();
  return unidir(start, bracketing, locate, initialStep, goldenTolerance, theta, iters).getValue();
}

public Extremum seekExtremeUnidir(double start,
  BracketingAlgorithm bracketing, LocateAlgorithm locate,
  double initialStep, double goldenTolerance, double theta, int iters)
  throws UniDimensionalSolverDemoException {
  payUp();
  return unidir(start, bracketing, locate, initialStep, goldenTolerance, theta, iters);
}

public double seekExtremeBidir(double start,
  BracketingAlgorithm bracketing, LocateAlgorithm locate,
  double initialStep, double goldenTolerance, double theta, int iters)
  throws UniDimensionalSolverDemoException {
  payUp();
  Objective objective = objective(ExtremumTypes.MINIMUM, false);
  return search(objective, start, bracketing, locate,
    downhill(objective, start, initialStep), goldenTolerance, theta, iters);
}

public double seekNextExtreme(ExtremumTypes ext, double start,
  double tolerance, int iters) throws UniDimensionalSolverDemoException {
  return seekNextExtreme(ext, start, tolerance, new BracketingAlgorithm [] {new GoldenBracketing()},
    new LocateAlgorithm [] {new GoldenSectionLocate()}, iters);
}

public double seekNextExtreme(ExtremumTypes ext, double start,
  double tolerance, BracketingAlgorithm [] bracketings,
  LocateAlgorithm [] locates, int iters) throws UniDimensionalSolverDemoException {
  payUp();
  return next(objective(ext, false), start, tolerance, bracketings, locates,
    INITIAL_STEP * Math.max(1.0, Math.abs(start)), iters);
}

public double seekNextExtremeDeriv(ExtremumTypes ext, double start, double tol,
  int maxI) throws UniDimensionalSolverDemoException {
  return seekNextExtremeDeriv(ext, start, tol, derivBracketings(), derivLocates(), maxI);
}

public double seekNextExtremeDeriv(ExtremumTypes ext, double start, double tol,
  BracketingAlgorithm [] bracketings, LocateAlgorithm [] locates, int maxI)
  throws UniDimensionalSolverDemoException {
  payUp();
  return next(objective(ext, true), start, tol, bracketings, locates,
    INITIAL_STEP * Math.max(1.0, Math.abs(start)), maxI);
}

public double globalExtremeDeriv(ExtremumTypes ext, double lower, double upper,
  int subdivisions, double tolerance, int iters) throws UniDimensionalSolverDemoException {
  return globalExtremeDeriv(ext, lower, upper, subdivisions, tolerance, derivBracketings(),
    derivLocates(), iters);
}

public double globalExtremeDeriv(ExtremumTypes ext, double lower, double upper,
  int subdivisions, double tolerance, BracketingAlgorithm [] bracketings,
  LocateAlgorithm [] locates, int iters) throws UniDimensionalSolverDemoException {
  payUp();
  return global(objective(ext, true), lower, upper, subdivisions, tolerance, bracketings, locates, iters);
}

public double globalExtreme(ExtremumTypes ext, double lower, double upper,
  int subdivisions, double tolerance, int iters) throws UniDimensionalSolverDemoException {
  return globalExtreme(ext, lower, upper, subdivisions, tolerance,
    new BracketingAlgorithm [] {new GoldenBracketing()},
    new LocateAlgorithm [] {new GoldenSectionLocate()}, iters);
}

public double globalExtreme(ExtremumTypes ext, double lower, double upper,
  int subdivisions, double tolerance, BracketingAlgorithm [] bracketings,
  LocateAlgorithm [] locates, int iters) throws UniDimensionalSolverDemoException {
  payUp();
  return global(objective(ext, false), lower, upper, subdivisions, tolerance, bracketings, locates, iters);
}

////////////////////////////////////////////////////////////////////////////////

private Extremum unidir(double start, BracketingAlgorithm bracketing,
  LocateAlgorithm locate, double initialStep, double tolerance, double theta, int iters) {
  Objective objective = objective(ExtremumTypes.MINIMUM, false);
  double location = search(objective, start, bracketing, locate, initialStep, tolerance, theta, iters);
  return new Extremum(location, objective.getValueAt(location));
}

/**One line search for the minimum of objective, from start in the direction of
the sign of step.
*/
private double search(Objective objective, double start, BracketingAlgorithm bracketing,
  LocateAlgorithm locate, double step, double tolerance, double theta, int iters) {
  double [] interval = bracketing.bracket(objective, start, step, theta, iters);
  return locate.locate(objective, interval[0], interval[1], tolerance, iters);
}

/**Returns step with the sign that goes downhill from start.
*/
private double downhill(Objective objective, double start, double step) {
  return objective.getDerivativeAt(start) > 0 ? -Math.abs(step) : Math.abs(step);
}

private double next(Objective objective, double start, double tolerance,
  BracketingAlgorithm [] bracketings, LocateAlgorithm [] locates, double step, int iters) {
  UniDimensionalException failure =
    new UniDimensionalException("No bracketing and locating algorithms were given.");
  for (int i = 0; i < Math.min(bracketings.length, locates.length); i++) {
    try {
      return search(objective, start, bracketings[i], locates[i],
        downhill(objective, start, step), tolerance, 1 / GOLDEN, iters);
    } catch (UniDimensionalException cause) {
      failure = cause;
    }
  }
  throw failure;
}

private double global(Objective objective, double lower, double upper,
  int subdivisions, double tolerance, BracketingAlgorithm [] bracketings,
  LocateAlgorithm [] locates, int iters) {
  if (!(lower < upper) || subdivisions < 1) {
    throw new UniDimensionalException("The global search needs lower < upper and at least one subinterval.");
  }
  // Dividing each bound first keeps the width finite for the widest bounds.
  double width = upper / subdivisions - lower / subdivisions;
  double [] values = new double [subdivisions + 1];
  double best = lower;
  for (int k = 0; k <= subdivisions; k++) {
    values[k] = objective.getValueAt(k == subdivisions ? upper : lower + k * width);
    if (values[k] < objective.getValueAt(best)) {
      best = k == subdivisions ? upper : lower + k * width;
    }
  }
  for (int k = 1; k < subdivisions; k++) {
    if (values[k] <= values[k - 1] && values[k] <= values[k + 1]) {
      double candidate = next(objective, lower + k * width, tolerance, bracketings, locates, width / 4, iters);
      if (candidate >= lower && candidate <= upper && objective.getValueAt(candidate) < objective.getValueAt(best)) {
        best = candidate;
      }
    }
  }
  return best;
}

private Objective objective(ExtremumTypes ext, boolean derivative) {
  if (function == null) {
    throw new UniDimensionalException("The function is not set. Please call `setFunction' first.");
  }
  if (derivative && !(function instanceof Derivative)) {
    throw new InvalidUniDimensionalFunctionException("This search needs a function that implements Derivative.");
  }
  return new Objective(function, ext == ExtremumTypes.MAXIMUM ? -1.0 : 1.0);
}

private static BracketingAlgorithm [] derivBracketings() {
  return new BracketingAlgorithm [] {new AccelDerivBracketing()};
}

private static LocateAlgorithm [] derivLocates() {
  return new LocateAlgorithm [] {new CubicDerivLocate()};
}

private static UniDimensionalFunction retrieveDeliveryAsFunction(FunctionDelivery delivery)
  throws FunctionDeliveryException {
  try {
    return (UniDimensionalFunction) delivery.getDelivery();
  } catch (Exception cause) {
    throw new FunctionDeliveryException("Exception caught while receiving a UniDimensionalFunction. " +
      "Nested exception is: " + cause.toString());
  }
}

private void payUp() throws UniDimensionalSolverDemoException {
  if (creditsLeft == 0) {
    throw new UniDimensionalSolverDemoException("The demo version of the `UniDimensionalSolver' EJB component " +
      "became unavailable after 1000 method invocations. In order to pick up where you left off you may " +
      "either restart your Application Server or redeploy the J2EE Application.");
  }
  creditsLeft--;
}

////////////////////////////////////////////////////////////////////////////////

/**The function as the searches see it: multiplied by sign (-1 for a maximum),
checked for failures and NaN, and with central differences where the function
gives no derivative.
*/
private static class Objective implements Derivative {

  private UniDimensionalFunction function;
  private double sign;

  Objective(UniDimensionalFunction function, double sign) {
    this.function = function;
    this.sign = sign;
  }

  public double getValueAt(double x) {
    return evaluate(x, false);
  }

  public double getDerivativeAt(double x) {
    if (function instanceof Derivative) {
      return evaluate(x, true);
    }
    double h = 1e-6 * Math.max(1.0, Math.abs(x));
    return (getValueAt(x + h) - getValueAt(x - h)) / (2 * h);
  }

  private double evaluate(double x, boolean derivative) {
    double value;
    try {
      value = derivative ? ((Derivative) function).getDerivativeAt(x) : function.getValueAt(x);
    } catch (RuntimeException cause) {
      throw new InvalidUniDimensionalFunctionException("The function failed at " + x + ": " + cause);
    }
    if (Double.isNaN(value)) {
      throw new InvalidUniDimensionalFunctionException("The function is not defined (NaN) at " + x + ".");
    }
    return sign * value;
  }
}

/**Brackets a minimum by steps that grow by theta while the function falls.
*/
private static class GoldenBracketing implements BracketingAlgorithm {

  public double [] bracket(Derivative function, double start, double step,
    double theta, int iters) {
    double previous = start, current = start, next = start + step;
    double currentValue = function.getValueAt(current), nextValue = function.getValueAt(next);
    for (int i = 0; nextValue < currentValue; i++) {
      if (i >= iters) {
        throw new TooManyUniDimensionalIterationsException(iters);
      }
      previous = current;
      current = next;
      currentValue = nextValue;
      step *= theta;
      next = current + step;
      nextValue = function.getValueAt(next);
    }
    return new double [] {Math.min(previous, next), Math.max(previous, next)};
  }
}

/**Golden section search on the function values alone.
*/
private static class GoldenSectionLocate implements LocateAlgorithm {

  public double locate(Derivative function, double lower, double upper,
    double tolerance, int iters) {
    double a = lower, b = upper;
    double c = b - GOLDEN * (b - a), d = a + GOLDEN * (b - a);
    double fc = function.getValueAt(c), fd = function.getValueAt(d);
    for (int i = 0; b - a > tolerance; i++) {
      if (i >= iters) {
        throw new TooManyUniDimensionalIterationsException(iters);
      }
      if (fc < fd) {
        b = d; d = c; fd = fc;
        c = b - GOLDEN * (b - a); fc = function.getValueAt(c);
      } else {
        a = c; c = d; fc = fd;
        d = a + GOLDEN * (b - a); fd = function.getValueAt(d);
      }
    }
    return (a + b) / 2;
  }
}

////////////////////////////////////////////////////////////////////////////////

}
