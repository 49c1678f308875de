package com.syvodex.ejb.math.optimization.multidimensional;

import com.syvodex.ejb.math.optimization.ExtremumTypes;
import com.syvodex.ejb.math.optimization.FunctionDelivery;
import com.syvodex.ejb.math.optimization.FunctionDeliveryException;
import com.syvodex.ejb.math.optimization.linearprogramming.Matrix;
import com.syvodex.ejb.math.optimization.unidimensional.AccelDerivBracketing;
import com.syvodex.ejb.math.optimization.unidimensional.BracketingAlgorithm;
import com.syvodex.ejb.math.optimization.unidimensional.CubicDerivLocate;
import com.syvodex.ejb.math.optimization.unidimensional.Derivative;
import com.syvodex.ejb.math.optimization.unidimensional.LocateAlgorithm;
import com.syvodex.ejb.math.optimization.unidimensional.TooManyUniDimensionalIterationsException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**MultiDimensionalSolverBean seeks extrema of functions given as
MultiDimensionalFunction implementations. Every method minimises; a maximum is
sought as the minimum of the negated function. A function without Gradient
gets central differences where a method needs slopes.<br><br>
The line searches (Powell and the gradient methods) run from the current point
along a unit direction, turned downhill: the given bracketing algorithm starts
with the step initStep growing by theta (Powell: by the golden ratio), and the
locating algorithm narrows the interval to epsilon. The gradient methods stop
when one line search changes the function by at most epsilon; they restart with
the steepest direction when the search direction d and the gradient g have
-g.d &lt; rst |g| |d|, the conjugate gradient methods also every n line searches.
maxLocals (Powell: locals) bounds the number of line searches (Powell: of its
cycles); Powell moves at most maxStep along one direction, and resets its
directions to the given ones when a cycle gains less than rst. Nelder-Mead
stops when the function values of its simplex differ by at most epsilon.<br><br>
linearConstraintRosen reads the constraints as EasySolverBean builds them:
constraints[k] . x &gt;= multipliers[k] for each row k, and
x[counters[j]] &gt;= weights[j]; start must satisfy all of them.<br><br>
globalAnnealing without line searches runs temperatures levels of typesOfStep
random moves each; the temperature falls from initTemps to initTemps / f and
the move length from lengths to lengths * stepCtrl, both geometrically. The
form with line searches runs oLocals local Fletcher-Reeves searches (epsilon
lengths, initial step stepCtrl, restart rst), each from a random jump of up to
expected per coordinate away from the current point, with the temperature
falling level by level over the run. Both accept a worse point with the
probability exp(-increase / temperature) and return the best point found; the
form without line searches refines it by a Nelder-Mead search to stepCtrl. The
random moves use a fixed seed, so a run can be repeated.
*/
public class MultiDimensionalSolverBean implements SessionBean {

////////////////////////////////////////////////////////////////////////////////

private static final double GOLDEN = 1.618033988749895;

private static final int MAX_ITERATIONS = 1000;

private static final int STEEPEST_DESCENT = 0, FLETCHER_POWELL = 1, BFGS = 2,
  POLAK_RIBIERE = 3, FLETCHER_REEVES = 4;

private SessionContext ctx;

private MultiDimensionalFunction function = null;

/**-1 while a maximum is sought, 1 while a minimum is.
*/
private double sign = 1.0;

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
  throws FunctionDeliveryException, MultiDimensionalSolverDemoException {
  payUp();
  this.function = retrieveDeliveryAsFunction(function);
}

public double [] nelderMead(ExtremumTypes ext, double [] start, double epsilon)
  throws MultiDimensionalSolverDemoException {
  begin(ext, start);
  return simplex(start, epsilon);
}

/**The Nelder-Mead search of nelderMead, for a call already begun.
*/
private double [] simplex(double [] start, double epsilon) {
  int n = start.length;
  double [][] p = new double [n + 1][];
  double [] v = new double [n + 1];
  for (int i = 0; i <= n; i++) {
    p[i] = start.clone();
    if (i > 0) {
      p[i][i - 1] += p[i][i - 1] != 0 ? 0.05 * p[i][i - 1] : 0.00025;
    }
    v[i] = value(p[i]);
  }
  for (int k = 0; ; k++) {
    // order the vertices from best to worst
    for (int i = 1; i <= n; i++) {
      for (int j = i; j > 0 && v[j] < v[j - 1]; j--) {
        double [] point = p[j]; p[j] = p[j - 1]; p[j - 1] = point;
        double swap = v[j]; v[j] = v[j - 1]; v[j - 1] = swap;
      }
    }
    if (v[n] - v[0] <= epsilon) {
      return p[0];
    }
    if (k >= MAX_ITERATIONS * n) {
      throw tooMany(MAX_ITERATIONS * n);
    }
    double [] centroid = new double [n];
    for (int i = 0; i < n; i++) {
      centroid = point(centroid, p[i], 1.0 / n);
    }
    double [] reflected = towards(centroid, p[n], -1.0);
    double fr = value(reflected);
    if (fr < v[0]) {
      double [] expanded = towards(centroid, p[n], -2.0);
      double fe = value(expanded);
      p[n] = fe < fr ? expanded : reflected;
      v[n] = Math.min(fe, fr);
    } else if (fr < v[n - 1]) {
      p[n] = reflected;
      v[n] = fr;
    } else {
      double [] contracted = towards(centroid, p[n], fr < v[n] ? -0.5 : 0.5);
      double fc = value(contracted);
      if (fc < Math.min(fr, v[n])) {
        p[n] = contracted;
        v[n] = fc;
      } else {
        for (int i = 1; i <= n; i++) {
          p[i] = towards(p[0], p[i], 0.5);
          v[i] = value(p[i]);
        }
      }
    }
  }
}

public double [] powell(ExtremumTypes ext, double [] start,
  double [][] directions, BracketingAlgorithm bracketing,
  LocateAlgorithm locate, double epsilon, double initStep,
  double maxStep, int locals, double rst) throws MultiDimensionalSolverDemoException {
  begin(ext, start);
  int n = start.length;
  if (directions == null || directions.length != n) {
    throw new MultiDimensionalException("Powell's method needs " + n + " directions.");
  }
  double [][] u = new double [n][];
  double [] x = start;
  double fx = value(x);
  boolean reset = true;
  for (int k = 0; ; k++) {
    if (reset || k % n == 0) {
      for (int i = 0; i < n; i++) {
        if (directions[i] == null || directions[i].length != n) {
          throw new MultiDimensionalException("Each of Powell's directions needs " + n + " coordinates.");
        }
        u[i] = directions[i].clone();
      }
    }
    if (k >= locals) {
      throw tooMany(locals);
    }
    double [] x0 = x;
    double f0 = fx, decrease = 0;
    int largest = 0;
    for (int i = 0; i < n; i++) {
      double [] xi = lineMinimum(x, u[i], bracketing, locate, epsilon, GOLDEN, initStep, maxStep, locals);
      double fi = value(xi);
      if (fx - fi > decrease) {
        decrease = fx - fi;
        largest = i;
      }
      x = xi;
      fx = fi;
    }
    if (f0 - fx <= epsilon) {
      return x;
    }
    reset = f0 - fx < rst;
    if (!reset) {
      u[largest] = u[n - 1];
      u[n - 1] = point(x, x0, -1.0);
      x = lineMinimum(x, u[n - 1], bracketing, locate, epsilon, GOLDEN, initStep, maxStep, locals);
      fx = value(x);
    }
  }
}

public double [] derivSteepestDescent(ExtremumTypes ext, double [] start,
  BracketingAlgorithm bracketing, LocateAlgorithm locate,
  double epsilon, double theta, double initStep, int iterations, double rst)
  throws MultiDimensionalSolverDemoException {
  begin(ext, start);
  return gradientSearch(STEEPEST_DESCENT, start, bracketing, locate, epsilon, theta, initStep, iterations, rst);
}

public double [] derivFletcherPowell(ExtremumTypes ext, double [] start,
  BracketingAlgorithm bracketing, LocateAlgorithm locate,
  double epsilon, double theta, double initStep, int maxLocals, double rst)
  throws MultiDimensionalSolverDemoException {
  begin(ext, start);
  return gradientSearch(FLETCHER_POWELL, start, bracketing, locate, epsilon, theta, initStep, maxLocals, rst);
}

public double [] derivBFGS(ExtremumTypes ext, double [] start,
  BracketingAlgorithm bracketing, LocateAlgorithm locate,
  double epsilon, double theta, double initStep, int maxLocals, double rst)
  throws MultiDimensionalSolverDemoException {
  begin(ext, start);
  return gradientSearch(BFGS, start, bracketing, locate, epsilon, theta, initStep, maxLocals, rst);
}

public double [] derivPolakRiviere(ExtremumTypes ext, double [] start,
  BracketingAlgorithm bracketing, LocateAlgorithm locate,
  double epsilon, double theta, double initStep, int maxLocals, double rst)
  throws MultiDimensionalSolverDemoException {
  begin(ext, start);
  return gradientSearch(POLAK_RIBIERE, start, bracketing, locate, epsilon, theta, initStep, maxLocals, rst);
}

public double [] derivFletcherReeves(ExtremumTypes ext, double [] start,
  BracketingAlgorithm bracketing, LocateAlgorithm locate,
  double epsilon, double theta, double initStep, int maxLocals, double rst)
  throws MultiDimensionalSolverDemoException {
  begin(ext, start);
  return gradientSearch(FLETCHER_REEVES, start, bracketing, locate, epsilon, theta, initStep, maxLocals, rst);
}

public double [] linearConstraintRosen(ExtremumTypes ext, double [] start,
  double [][] constraints, double [] multipliers, int [] counters,
  double [] weights, double epsilon) throws MultiDimensionalSolverDemoException {
  begin(ext, start);
  int n = start.length, m = constraints.length;
  double [][] rows = new double [m + counters.length][];
  double [] bounds = new double [rows.length];
  for (int r = 0; r < rows.length; r++) {
    rows[r] = r < m ? constraints[r] : new double [n];
    if (r >= m) {
      rows[r][counters[r - m]] = 1.0;
    }
    bounds[r] = r < m ? multipliers[r] : weights[r - m];
    if (dot(rows[r], start) < bounds[r] - 1e-9 * (1 + Math.abs(bounds[r]))) {
      throw new MultiDimensionalException("The start point violates constraint " + r + ".");
    }
  }
  double [] x = start;
  for (int k = 0; k < MAX_ITERATIONS; k++) {
    double [] g = gradient(x), d = null;
    // The active set starts empty: each blocking constraint at its bound that is independent of
    // those already active joins it, and while the projected gradient vanishes the one of most
    // negative multiplier leaves it; with none negative, x is the extremum.
    ArrayList active = new ArrayList();
    for (int tries = 0; d == null; tries++) {
      if (tries > 2 * rows.length) {
        throw tooMany(2 * rows.length);
      }
      double [] direction = point(new double [n], residual(active, g), -1.0);
      int blocking = -1;
      for (int r = 0; r < rows.length && blocking < 0; r++) {
        if (dot(rows[r], x) - bounds[r] <= 1e-9 * (1 + Math.abs(bounds[r])) && dot(rows[r], direction) < 0
            && norm(residual(active, rows[r])) > 1e-9 * norm(rows[r])) {
          blocking = r;
        }
      }
      if (blocking >= 0) {
        active.add(rows[blocking]);
      } else if (norm(direction) > epsilon) {
        d = direction;
      } else {
        double [] lambda = multipliers(active, g);
        int worst = -1;
        for (int i = 0; i < lambda.length; i++) {
          if (lambda[i] < 0 && (worst < 0 || lambda[i] < lambda[worst])) {
            worst = i;
          }
        }
        if (worst < 0) {
          return x;
        }
        active.remove(worst);
      }
    }
    d = point(new double [n], d, 1 / norm(d));
    double tMax = Double.MAX_VALUE;
    for (int r = 0; r < rows.length; r++) {
      double rate = dot(rows[r], d);
      if (rate < -1e-9 * norm(rows[r])) { // a rate within rounding of 0 (a row at its bound) sets no limit
        tMax = Math.min(tMax, Math.max(0.0, dot(rows[r], x) - bounds[r]) / -rate);
      }
    }
    Line line = new Line(x, d);
    double t = tMax;
    if (tMax == Double.MAX_VALUE || line.getDerivativeAt(tMax) > 0) {
      double [] interval = tMax < Double.MAX_VALUE ? new double [] {0.0, tMax}
        : new AccelDerivBracketing().bracket(line, 0.0, 0.01 * Math.max(1.0, norm(x)), GOLDEN, MAX_ITERATIONS);
      t = new CubicDerivLocate().locate(line, interval[0], interval[1], epsilon, MAX_ITERATIONS);
    }
    double [] next = point(x, d, t);
    if (t < tMax && Math.abs(value(x) - value(next)) <= epsilon) {
      return next;
    }
    x = next;
  }
  throw tooMany(MAX_ITERATIONS);
}

public double [] globalAnnealing(ExtremumTypes ext, double [] starts,
  int temperatures, double f, double initTemps, double lengths,
  double stepCtrl, int typesOfStep) throws MultiDimensionalSolverDemoException {
  begin(ext, starts);
  Random random = new Random(1);
  double [] x = starts, best = starts;
  double fx = value(x), fBest = fx;
  for (int level = 0; level < temperatures; level++) {
    double fraction = temperatures > 1 ? level / (temperatures - 1.0) : 0.0;
    double temperature = initTemps * Math.pow(f, -fraction);
    double length = lengths * Math.pow(stepCtrl, fraction);
    for (int move = 0; move < typesOfStep; move++) {
      double [] y = jump(random, x, length);
      double fy = value(y);
      if (fy < fx || random.nextDouble() < Math.exp((fx - fy) / temperature)) {
        x = y;
        fx = fy;
        if (fx < fBest) {
          best = x;
          fBest = fx;
        }
      }
    }
  }
  return simplex(best, stepCtrl);
}

public double [] globalAnnealing(ExtremumTypes ext, double [] starts, int temperatures,
  double f, double initTemps, BracketingAlgorithm bracketing,
  LocateAlgorithm locate, double lengths, double expected, double stepCtrl,
  int oLocals, double rst, AnnealingAlgorithmTypes rt) throws MultiDimensionalSolverDemoException {
  begin(ext, starts);
  Random random = new Random(1);
  double [] x = gradientSearch(FLETCHER_REEVES, starts, bracketing, locate, lengths, GOLDEN, stepCtrl, MAX_ITERATIONS, rst);
  double [] best = x;
  double fx = value(x), fBest = fx;
  for (int search = 1; search < oLocals; search++) {
    int level = search * temperatures / oLocals;
    double temperature = initTemps * Math.pow(f, -(double) level / temperatures);
    double [] y = gradientSearch(FLETCHER_REEVES, jump(random, x, expected), bracketing, locate, lengths, GOLDEN, stepCtrl, MAX_ITERATIONS, rst);
    double fy = value(y);
    if (fy < fx || random.nextDouble() < Math.exp((fx - fy) / temperature)) {
      x = y;
      fx = fy;
      if (fx < fBest) {
        best = x;
        fBest = fx;
      }
    }
  }
  return best;
}

////////////////////////////////////////////////////////////////////////////////

private double [] gradientSearch(int rule, double [] start, BracketingAlgorithm bracketing,
  LocateAlgorithm locate, double epsilon, double theta, double initStep, int maxLocals, double rst) {
  int n = start.length;
  double [] x = start, g = gradient(x), d = point(new double [n], g, -1.0);
  double [][] h = identity(n);
  double fx = value(x);
  for (int k = 0; norm(g) > 0; k++) {
    if (k >= maxLocals) {
      throw tooMany(maxLocals);
    }
    double [] xNew = lineMinimum(x, d, bracketing, locate, epsilon, theta, initStep, Double.MAX_VALUE, maxLocals);
    double [] gNew = gradient(xNew);
    double fNew = value(xNew);
    if (Math.abs(fx - fNew) <= epsilon) {
      return xNew;
    }
    double [] s = point(xNew, x, -1.0), y = point(gNew, g, -1.0);
    if (rule == FLETCHER_POWELL || rule == BFGS) {
      update(h, s, y, rule == BFGS);
      d = point(new double [n], multiply(h, gNew), -1.0);
    } else {
      double beta = rule == STEEPEST_DESCENT ? 0.0
        : (rule == FLETCHER_REEVES ? dot(gNew, gNew) : dot(gNew, y)) / dot(g, g);
      d = point(point(new double [n], gNew, -1.0), d, beta);
    }
    if ((rule >= POLAK_RIBIERE && (k + 1) % n == 0) || -dot(gNew, d) < rst * norm(gNew) * norm(d)) {
      d = point(new double [n], gNew, -1.0);
      h = identity(n);
    }
    x = xNew;
    g = gNew;
    fx = fNew;
  }
  return x;
}

/**The minimum along direction from x, turned downhill, moving at most maxStep.
*/
private double [] lineMinimum(double [] x, double [] direction, BracketingAlgorithm bracketing,
  LocateAlgorithm locate, double epsilon, double theta, double initStep, double maxStep, int iters) {
  double length = norm(direction);
  if (length == 0) {
    return x;
  }
  double [] unit = point(new double [x.length], direction,
    (dot(gradient(x), direction) > 0 ? -1.0 : 1.0) / length);
  Line line = new Line(x, unit);
  try {
    double [] interval = bracketing.bracket(line, 0.0, Math.min(initStep, maxStep), theta, iters);
    return point(x, unit, Math.min(maxStep, locate.locate(line, interval[0], interval[1], epsilon, iters)));
  } catch (TooManyUniDimensionalIterationsException cause) {
    throw new TooManyMultiDimensionalIterationsException(cause.getMessage());
  }
}

/**Updates the inverse Hessian estimate h in place: Davidon-Fletcher-Powell, or
Broyden-Fletcher-Goldfarb-Shanno when bfgs is set.
*/
private static void update(double [][] h, double [] s, double [] y, boolean bfgs) {
  double [] hy = multiply(h, y);
  double sy = dot(s, y), yhy = dot(y, hy);
  if (sy <= 0 || yhy <= 0) {
    return;
  }
  for (int i = 0; i < s.length; i++) {
    for (int j = 0; j < s.length; j++) {
      h[i][j] += bfgs ? (1 + yhy / sy) * s[i] * s[j] / sy - (hy[i] * s[j] + s[i] * hy[j]) / sy
        : s[i] * s[j] / sy - hy[i] * hy[j] / yhy;
    }
  }
}

/**The coefficients lambda that make the sum of lambda[i] rows[i] nearest to v.
*/
private static double [] multipliers(ArrayList rows, double [] v) {
  int m = rows.size();
  Matrix system = new Matrix(m);
  double [] rhs = new double [m], lambda = new double [m];
  for (int i = 0; i < m; i++) {
    for (int j = 0; j < m; j++) {
      system.A[i][j] = dot((double []) rows.get(i), (double []) rows.get(j));
    }
    rhs[i] = dot((double []) rows.get(i), v);
  }
  system.solve(lambda, rhs);
  return lambda;
}

/**v less its projection on the span of rows.
*/
private static double [] residual(ArrayList rows, double [] v) {
  double [] lambda = multipliers(rows, v);
  double [] result = v;
  for (int i = 0; i < lambda.length; i++) {
    result = point(result, (double []) rows.get(i), -lambda[i]);
  }
  return result;
}

/**Takes the credit of a call and checks and records its settings.
*/
private void begin(ExtremumTypes ext, double [] start) throws MultiDimensionalSolverDemoException {
  payUp();
  if (function == null) {
    throw new MultiDimensionalException("The function is not set. Please call `setFunction' first.");
  }
  if (start == null || start.length != function.getNoDimensions()) {
    throw new MultiDimensionalException("The start point needs " + function.getNoDimensions() + " coordinates.");
  }
  sign = ext == ExtremumTypes.MAXIMUM ? -1.0 : 1.0;
}

private double value(double [] x) {
  return evaluate(x, false)[0];
}

private double [] gradient(double [] x) {
  if (function instanceof Gradient) {
    return evaluate(x, true);
  }
  double [] result = new double [x.length];
  for (int i = 0; i < x.length; i++) {
    double [] step = new double [x.length];
    step[i] = 1e-6 * Math.max(1.0, Math.abs(x[i]));
    result[i] = (value(point(x, step, 1.0)) - value(point(x, step, -1.0))) / (2 * step[i]);
  }
  return result;
}

/**The value or the gradient at x, multiplied by sign and checked for failures
and NaN.
*/
private double [] evaluate(double [] x, boolean gradient) {
  double [] result;
  try {
    result = gradient ? ((Gradient) function).getGradientAtVector(x).clone()
      : new double [] {function.getValueAtVector(x)};
  } catch (RuntimeException cause) {
    throw new InvalidMultiDimensionalFunctionException("The function failed at " + Arrays.toString(x) + ": " + cause);
  }
  for (int i = 0; i < result.length; i++) {
    if (Double.isNaN(result[i])) {
      throw new InvalidMultiDimensionalFunctionException("The function is not defined (NaN) at " + Arrays.toString(x) + ".");
    }
    result[i] *= sign;
  }
  return result;
}

private static TooManyMultiDimensionalIterationsException tooMany(int iterations) {
  return new TooManyMultiDimensionalIterationsException("The search did not converge within " + iterations + " iterations.");
}

private static double [] jump(Random random, double [] x, double length) {
  double [] y = x.clone();
  for (int i = 0; i < y.length; i++) {
    y[i] += length * (2 * random.nextDouble() - 1);
  }
  return y;
}

/**origin + t direction, as a new array.
*/
private static double [] point(double [] origin, double [] direction, double t) {
  double [] result = new double [origin.length];
  for (int i = 0; i < result.length; i++) {
    result[i] = origin[i] + t * direction[i];
  }
  return result;
}

/**The point at t on the line from centre through p: t = -1 reflects p in centre.
*/
private static double [] towards(double [] centre, double [] p, double t) {
  return point(centre, point(p, centre, -1.0), t);
}

private static double dot(double [] a, double [] b) {
  double sum = 0;
  for (int i = 0; i < a.length; i++) {
    sum += a[i] * b[i];
  }
  return sum;
}

private static double norm(double [] a) {
  return Math.sqrt(dot(a, a));
}

private static double [] multiply(double [][] h, double [] v) {
  double [] result = new double [v.length];
  for (int i = 0; i < v.length; i++) {
    result[i] = dot(h[i], v);
  }
  return result;
}

private static double [][] identity(int n) {
  double [][] result = new double [n][n];
  for (int i = 0; i < n; i++) {
    result[i][i] = 1.0;
  }
  return result;
}

private static MultiDimensionalFunction retrieveDeliveryAsFunction(FunctionDelivery delivery)
  throws FunctionDeliveryException {
  try {
    return (MultiDimensionalFunction) delivery.getDelivery();
  } catch (Exception cause) {
    throw new FunctionDeliveryException("Exception caught while receiving a MultiDimensionalFunction. " +
      "Nested exception is: " + cause.toString());
  }
}

private void payUp() throws MultiDimensionalSolverDemoException {
  if (creditsLeft == 0) {
    throw new MultiDimensionalSolverDemoException("The demo version of the `MultiDimensionalSolver' EJB component " +
      "became unavailable after 1000 method invocations. In order to pick up where you left off you may " +
      "either restart your Application Server or redeploy the J2EE Application.");
  }
  creditsLeft--;
}

////////////////////////////////////////////////////////////////////////////////

/**The function along the line x + t direction, as the line searches see it.
*/
private class Line implements Derivative {

  private double [] origin;
  private double [] direction;

  Line(double [] origin, double [] direction) {
    this.origin = origin;
    this.direction = direction;
  }

  public double getValueAt(double t) {
    return value(point(origin, direction, t));
  }

  public double getDerivativeAt(double t) {
    return dot(gradient(point(origin, direction, t)), direction);
  }
}

////////////////////////////////////////////////////////////////////////////////

}
