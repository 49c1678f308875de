/*
 * Exposes an optimization solver as a session bean: every public call first spends one credit from
 * a class-wide counter, then forwards to a per-bean EasySolverImplementation that holds the
 * function, extremum type, tolerance, iteration limit, interval, linear constraints, initial point
 * and results. setFunction unwraps the delivered Function, classifies it as uni- or
 * multi-dimensional and differentiable or not, and hands the delivery to a solver component that
 * is looked up through JNDI and created on first use. solve picks one solver method from those
 * flags, the local/global setting and whether constraints exist, then stores the solution and the
 * function value there. Constraints accumulate in lists and maps and are turned into arrays by
 * LinearConstraints, which is cached until a constraint call or setFunction marks it stale.
 * Callers must use setFunction before solve, and solve before the result getters; ejbRemove
 * removes the solver components the bean created.
 */
package com.syvodex.ejb.math.optimization;

import com.syvodex.ejb.math.optimization.multidimensional.AnnealingAlgorithmTypes;
import com.syvodex.ejb.math.optimization.multidimensional.Gradient;
import com.syvodex.ejb.math.optimization.multidimensional.MultiDimensionalException;
import com.syvodex.ejb.math.optimization.multidimensional.MultiDimensionalFunction;
import com.syvodex.ejb.math.optimization.multidimensional.MultiDimensionalSolver;
import com.syvodex.ejb.math.optimization.multidimensional.MultiDimensionalSolverHome;
import com.syvodex.ejb.math.optimization.unidimensional.AccelDerivBracketing;
import com.syvodex.ejb.math.optimization.unidimensional.BracketingAlgorithm;
import com.syvodex.ejb.math.optimization.unidimensional.CubicDerivLocate;
import com.syvodex.ejb.math.optimization.unidimensional.Derivative;
import com.syvodex.ejb.math.optimization.unidimensional.LocateAlgorithm;
import com.syvodex.ejb.math.optimization.unidimensional.UniDimensionalException;
import com.syvodex.ejb.math.optimization.unidimensional.UniDimensionalFunction;
import com.syvodex.ejb.math.optimization.unidimensional.UniDimensionalSolver;
import com.syvodex.ejb.math.optimization.unidimensional.UniDimensionalSolverHome;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * Holds per-client problem state in innerReference; the container calls setSessionContext and
 * ejbCreate before any business method and ejbRemove at the end, and every business method runs
 * payUp before delegating.
 */
public class EasySolverBean implements SessionBean {
  // private class member declarations
  private SessionContext ctx;
  /**
   * Created in ejbCreate and null before that, so business methods depend on the container having
   * called ejbCreate first. All problem state and the solver component references live in this
   * object.
   */
  private EasySolverImplementation innerReference = null;
  /**
   * Static, so one count is shared by every instance of this bean in the same loaded class rather
   * than kept per client; it starts at 3700 and only payUp changes it.
   */
  private static int creditsLeft = 3700;
  
  /**
   * Cached Class objects for the two solver home interfaces. The create methods of the nested
   * class fill them on first use through loadClass and reuse them afterwards for
   * PortableRemoteObject.narrow.
   */
  static Class uniDimensionalSolverHomeClass;
  static Class multiDimensionalSolverHomeClass;

  public void ejbActivate() throws RemoteException {
  }

  public void ejbPassivate() throws RemoteException {
  }

  public void ejbRemove() throws RemoteException {
    // The solver components this bean created go with it.
    try {
      innerReference.removeSolverInstances();
    } catch (ReferencedServiceException cause) {
      // Only the message text of the ReferencedServiceException is carried into the
      // RemoteException; the original exception object is not attached.
      throw new RemoteException(cause.getMessage());
    }
  }

  public void setSessionContext(SessionContext ctx) throws RemoteException {
    this.ctx = ctx;
  }

  public void ejbCreate() {
    // Each bean instance starts with fresh problem state: no function, a maximum search, tolerance
    // 1E-5, 300 iterations, an unbounded interval and no constraints, all taken from the nested
    // class's field initializers.
    innerReference = new EasySolverImplementation();
  }



  /**
   * Every business method below follows this pattern: payUp spends one credit before forwarding,
   * so plain getters cost a credit too, and a call that then fails inside innerReference has still
   * used its credit. Calls that need a function, such as this one, throw the unchecked
   * EasySolverException from the nested class while none is set.
   */
  public boolean isMultiDimensional() throws EasySolverDemoException {
    payUp();
    return innerReference.isMultiDimensional();
  }

  public boolean isUniDimensional() throws EasySolverDemoException {
    payUp();
    return innerReference.isUniDimensional();
  }

  public boolean isDifferentiable() throws EasySolverDemoException {
    payUp();
    return innerReference.isDifferentiable();
  }

  public boolean isFunctionSet() throws EasySolverDemoException {
    payUp();
    return innerReference.isFunctionSet();
  }

  public void setLocal(boolean local) throws EasySolverDemoException {
    payUp();
    innerReference.setLocal(local);
  }

  public boolean isLocal() throws EasySolverDemoException {
    payUp();
    return innerReference.isLocal();
  }

  public void setGlobal(boolean global) throws EasySolverDemoException {
    payUp();
    innerReference.setGlobal(global);
  }

  public boolean isGlobal() throws EasySolverDemoException {
    payUp();
    return innerReference.isGlobal();
  }

  public void setFunction(FunctionDelivery delivery) throws ReferencedServiceException, FunctionDeliveryException, EasySolverDemoException {
    // The delivery is passed on unchanged. The nested method checks it for null, resolves the
    // Function and registers the delivery with the matching solver component, and it turns any
    // failure into ReferencedServiceException.
    payUp();
    innerReference.setFunction(delivery);
  }

  public Function getFunction() throws EasySolverDemoException {
    payUp();
    return innerReference.getFunction();
  }

  public void setExtremumType(ExtremumTypes extremumType) throws EasySolverDemoException {
    payUp();
    innerReference.setExtremumType(extremumType);
  }

  public ExtremumTypes getExtremumType() throws EasySolverDemoException {
    payUp();
    return innerReference.getExtremumType();
  }



  public void setConstraints(double lowerBound, double upperBound) throws EasySolverDemoException {
    // The interval is read only by the two uni-dimensional global searches in solve; the local
    // searches and every multi-dimensional method ignore it.
    payUp();
    innerReference.setConstraints(lowerBound, upperBound);
  }

  public double getLowerBound() throws EasySolverDemoException {
    payUp();
    return innerReference.getLowerBound();
  }

  public double getUpperBound() throws EasySolverDemoException {
    payUp();
    return innerReference.getUpperBound();
  }


  public void addGreaterThanInequality(double[] coefficients, double constant) throws EasySolverDemoException {
    // Linear constraints affect only the multi-dimensional branch of solve. Once any row or bound
    // exists, solve uses the constrained Rosen method regardless of the local/global setting.
    payUp();
    innerReference.addGreaterThanInequality(coefficients, constant);
  }

  public void addLessThanInequality(double[] coefficients, double constant) throws EasySolverDemoException {
    payUp();
    innerReference.addLessThanInequality(coefficients, constant);
  }

  public void addEqualityConstraint(double[] coefficients, double constant) throws EasySolverDemoException {
    payUp();
    innerReference.addEqualityConstraint(coefficients, constant);
  }
  
  public void addLowerBoundConstraint(int index, double bound) throws EasySolverDemoException {
    payUp();
    innerReference.addLowerBoundConstraint(index, bound);
  }

  public void addUpperBoundConstraint(int index, double bound) throws EasySolverDemoException {
    payUp();
    innerReference.addUpperBoundConstraint(index, bound);
  }

  public void removeAllConstraints() throws EasySolverDemoException {
    payUp();
    innerReference.removeAllConstraints();
  }



  public void setTolerance(double tolerance) throws EasySolverDemoException {
    // The same tolerance value goes to every solver call in solve. The Fletcher-Reeves call and
    // the derivative annealing call receive it three times each.
    payUp();
    innerReference.setTolerance(tolerance);
  }

  public double getTolerance() throws EasySolverDemoException {
    payUp();
    return innerReference.getTolerance();
  }

  public void setMaxIterations(int maxIterations) throws EasySolverDemoException {
    payUp();
    innerReference.setMaxIterations(maxIterations);
  }

  public int getMaxIterations() throws EasySolverDemoException {
    payUp();
    return innerReference.getMaxIterations();
  }

  public void setNoSubIntervals(int noSubIntervals) throws EasySolverDemoException {
    // solve passes this value minus one to the global uni-dimensional searches, so the default of
    // 100 reaches them as 99.
    payUp();
    innerReference.setNoSubIntervals(noSubIntervals);
  }

  public int getNoSubIntervals() throws EasySolverDemoException {
    payUp();
    return innerReference.getNoSubIntervals();
  }

  public void setInitialPoint(double uniDimensionalInitialPoint) throws EasySolverDemoException {
    // This double overload sets the starting point of the local uni-dimensional searches; the
    // array overload below serves the multi-dimensional methods.
    payUp();
    innerReference.setInitialPoint(uniDimensionalInitialPoint);
  }

  public double getUniDimensionalInitialPoint() throws EasySolverDemoException {
    payUp();
    return innerReference.getUniDimensionalInitialPoint();
  }

  public void setInitialPoint(double[] multiDimensionalInitialPoint) throws EasySolverDemoException {
    payUp();
    innerReference.setInitialPoint(multiDimensionalInitialPoint);
  }

  public double[] getMultiDimensionalInitialPoint() throws EasySolverDemoException {
    payUp();
    return innerReference.getMultiDimensionalInitialPoint();
  }

  public void solve() throws ReferencedServiceException, EasySolverDemoException {
    // solve works with whatever settings exist at the time of the call. Changing settings
    // afterwards does not clear the stored solution; only setFunction does that.
    payUp();
    innerReference.solve();
  }

  public String getMethodUsed() throws EasySolverDemoException {
    // Returns the label that solve recorded for the branch it chose, such as
    // "MultiDimensional.nelderMead" for an unconstrained local search on a function without a
    // gradient.
    payUp();
    return innerReference.getMethodUsed();
  }

  public boolean isSolutionCalculated() throws EasySolverDemoException {
    payUp();
    return innerReference.isSolutionCalculated();
  }

  public double getUniDimensionalSolution() throws EasySolverDemoException {
    payUp();
    return innerReference.getUniDimensionalSolution();
  }

  public double[] getMultiDimensionalSolution() throws EasySolverDemoException {
    payUp();
    return innerReference.getMultiDimensionalSolution();
  }
  
  public double getValueAtExtremum() throws EasySolverDemoException {
    payUp();
    return innerReference.getValueAtExtremum();
  }




  private void payUp() throws EasySolverDemoException {
    // creditsLeft starts at 3700 and drops by one on each call. The call that finds it at 0 throws
    // and leaves it at 0, so after 3700 business calls across all instances every further call
    // fails until the class is loaded again.
    if (creditsLeft == 0) {
      throw
        new EasySolverDemoException("The demo version of the `EasySolver' EJB component became unavailable " +
                                    "after 3700 method invocations. In order to pick up where you left off " +
                                    "you may either restart your Application Server or redeploy the J2EE " +
                                    "Application." );
    } else {
      creditsLeft--;
    }
  }

  static Class loadClass(String name) {
    // Turns the checked ClassNotFoundException into NoClassDefFoundError, which is an Error; the
    // create methods catch that Error and report it as ReferencedServiceException.
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException cause) {
      throw new NoClassDefFoundError(cause.getMessage());
    }
  }

  /**
   * Keeps all settings, constraints, results and the two lazily created solver component
   * references for one bean instance. The flags functionSet and solutionCalculated gate the
   * getters: function-dependent queries throw EasySolverException until setFunction succeeds, and
   * result getters throw it until solve completes.
   */
  private static class EasySolverImplementation implements Serializable {
    /**
    * A Boolean flag indicating the type of problem to be solved.
    */
    private boolean global = false;

    /**
    * Objects and/or references set by the user.
    */
    private Object functionDelivery = null;
    /**
     * The Function unwrapped from the last accepted delivery. Evaluating the result and counting
     * dimensions both read it by casting to the uni- or multi-dimensional interface.
     */
    private Function function = null;
    /**
     * The search direction used when setExtremumType is never called; it is passed as it stands to
     * every solver call.
     */
    private ExtremumTypes extremumType = ExtremumTypes.MAXIMUM;
    private double tolerance = 0.00001;
    private int maxIterations = 300;
    /**
     * Together with upperBound, the default interval spans the full finite double range; only the
     * global uni-dimensional searches read it.
     */
    private double lowerBound = -Double.MAX_VALUE;
    private double upperBound = Double.MAX_VALUE;
    /** Initial number of subintervals for the global extremum methods (defaults to 100). */
    private int noSubIntervals = 100;
    /**
     * The start point for local uni-dimensional searches when setInitialPoint(double) was never
     * called.
     */
    private double uniDimensionalInitialPoint = 0.0;
    /**
     * Null means that no point is set; in that case the getter substitutes the zero vector of the
     * function's dimension.
     */
    private double[] multiDimensionalInitialPoint = null;
    
    /**
     * False whenever constraints or the function have changed since cachedLinearConstraints was
     * last built; getLinearConstraints sets it back to true.
     */
    private boolean linearConstraintCacheUpToDate = false;
    private LinearConstraints cachedLinearConstraints;
    /**
     * Parallel lists: position k of the coefficients list holds the array of the k-th general row
     * a·x >= c, and the same position of the constants list holds c as a Double.
     */
    private ArrayList generalConstraintCoefficients = new ArrayList();
    private ArrayList generalConstraintConstants = new ArrayList();
    /**
     * Lower bounds keyed by variable index (Integer to Double). Because this is a TreeMap, the
     * indices stay in ascending order, and that order fixes their order in LinearConstraints.
     */
    private TreeMap simpleConstraints = new TreeMap();
    /**
     * Upper bounds keyed by index. They are not passed to the solver as bounds; they become
     * general rows when LinearConstraints is built.
     */
    private TreeMap upperBoundConstraints = new TreeMap();
    
    /**
     * Created on first need by getMultiDimensionalInstance and getUniDimensionalInstance and kept
     * for the bean's lifetime; removeSolverInstances removes whichever of the two exist.
     */
    private MultiDimensionalSolver multiDimensionalInstance = null;
    private UniDimensionalSolver uniDimensionalInstance = null;
    /**
     * Meaningful only while functionSet is true; setFunction sets it from the interface the
     * function implements.
     */
    private boolean multiDimensional = false;
    private boolean differentiable = false;
    /**
     * Stays NaN until solve stores a result. valueAtExtremum is also left NaN when evaluating the
     * function at the solution fails.
     */
    private double uniDimensionalSolution = Double.NaN;
    private double[] multiDimensionalSolution = null;
    private double valueAtExtremum = Double.NaN;


    public EasySolverImplementation() {
    }


    /** Returns true if the given function takes multiple arguments. */
    public boolean isMultiDimensional() {
      // requireFunctionSet throws EasySolverException before the flag is read, so an unset
      // function never reports false here.
      requireFunctionSet();
      return multiDimensional;
    }

    /** Returns true if the given function takes a single argument. */
    public boolean isUniDimensional() {
      requireFunctionSet();
      return !multiDimensional;
    }

    public boolean isDifferentiable() {
      // True when a uni-dimensional function also implements Derivative, or a multi-dimensional
      // one implements Gradient. solve uses this flag to choose between derivative-based and
      // derivative-free methods.
      requireFunctionSet();
      return differentiable;
    }


    // ---------------------------------
    // Methods retrieving solution values
    // ---------------------------------


    /**
    * Returns the extremum solution value calculated by `solve' for uni-dimensional problems.
    *
    * @throws EasySolverException If `solve' has not yet been run.
    */
    public double getUniDimensionalSolution() {
      // Without a completed solve this guard throws EasySolverException, and the message also
      // depends on whether a function has been set.
      requireSolutionCalculated();
      return uniDimensionalSolution;
    }

    /**
    * Returns the extremum solution vector calculated by `solve' for multi-dimensional problems.
    *
    * @throws EasySolverException If `solve' has not yet been run.
    */
    public double[] getMultiDimensionalSolution() {
      requireSolutionCalculated();
      // Returns the same array that setMultiDimensionalSolution stored, not a copy.
      return multiDimensionalSolution;
    }


    /**
    * Returns the value of the function at the extremum calculated by `solve'.
    * 
    * @throws EasySolverException If `solve' has not yet been run.
    */
    public double getValueAtExtremum() {
      requireSolutionCalculated();
      // The value is computed once in solve by evaluating the function at the solution, not on
      // each call here.
      return valueAtExtremum;
    }



    // -------------------
    // Utility methods
    // -------------------

    /**
    * Determines whether a function has already been set.
    *
    * <br>&nbsp;<br>
    * <b>See Also:</b>
    * <ul>
    * <li><code>setFunction</code></li>
    * </ul>
    */
    public boolean isFunctionSet() {
      // Becomes true only at the end of a successful setFunction and is never cleared afterwards.
      return functionSet;
    }


    /**
    * Determines whether the extremum has already been calculated by the run of `solve'.
    *
    * <br>&nbsp;<br>
    * <b>See Also:</b>
    * <ul>
    * <li><code>solve</code></li>
    * <li><code>getMethodUsed</code></li>
    * </ul>
    */
    public boolean isSolutionCalculated() {
      // Becomes true only after solve completes. setFunction clears it, and a failing solve leaves
      // it as it was.
      return solutionCalculated;
    }


    // -------------------------------------
    // Problem definition methods
    // -------------------------------------


    public void setLocal(boolean local) {
      // Local and global are one flag seen from two sides, so setLocal(false) has the same effect
      // as setGlobal(true).
      global = !local;
    }

    public boolean isLocal() {
      return !global;
    }

    public void setGlobal(boolean global) {
      this.global = global;
    }

    public boolean isGlobal() {
      return global;
    }


    /**
    * Returns the name of the uni-dimensional/multi-dimensional/differentiable/etc. algorithm employed by `solve'
    * for solving the problem.
    *
    * <br>&nbsp;<br>
    * <b>See Also:</b>
    * <ul>
    * <li><code>isMultiDimensional</code></li>
    * <li><code>isUniDimensional</code></li>
    * <li><code>isDifferentiable</code></li>
    * </ul>
    *
    * @throws EasySolverException If `solve' has not yet been run.
    */
    public String getMethodUsed() {
      requireSolutionCalculated();
      // Holds the label written just before the chosen solver call in solve.
      return methodUsed;
    }


    /**
    * Function set.
    *
    * <br>&nbsp;<br>
    * <b>Throws:</b> `ReferencedServiceException' for exceptions and errors raised while converting the given
    * `FunctionDelivery' or while accessing the referenced solver component, unless they already are a
    * `ReferencedServiceException'
    *
    * <br>&nbsp;<br>
    * <b>See Also:</b>
    * <ul>
    * <li><code>UniDimensionalFunction</code></li>
    * <li><code>MultiDimensionalFunction</code></li>
    * <li><code>isMultiDimensional</code></li>
    * <li><code>isUniDimensional</code></li>
    * <li><code>getFunction</code></li>
    * </ul>
    */
    public void setFunction(Object functionDelivery) throws ReferencedServiceException, FunctionDeliveryException {
      // Every failure inside this block, including the EasySolverException for null and a
      // FunctionDeliveryException from unwrapping, reaches the caller through the catch clauses as
      // a ReferencedServiceException, unless it already is one.
      try {
        if (functionDelivery == null) {
          throw new EasySolverException("You cannot set the function to a null reference (`null'). Please provide " +
                                        "an instance of a class, which implements either the `UniDimensionalFunction' " +
                                        "or the `MultiDimensionalFunction' interface.");
        }

        // The delivery is unwrapped into a Function first, because the interface it implements
        // decides which solver component receives the delivery.
        Function function = retrieveDeliveryAsFunction(functionDelivery);
        if (function instanceof UniDimensionalFunction) {
          // The solver component receives the delivery before any field here changes, so a failure
          // there leaves the previous function, flags and solution untouched.
          getUniDimensionalInstance().setFunction((FunctionDelivery)functionDelivery);
          multiDimensional = false;
          // Differentiability is judged only by the interface the function implements: Derivative
          // for uni-dimensional functions, Gradient for multi-dimensional ones.
          differentiable = (function instanceof Derivative);
        } else if (function instanceof MultiDimensionalFunction) {
          getMultiDimensionalInstance().setFunction((FunctionDelivery)functionDelivery);
          multiDimensional = true;
          differentiable = (function instanceof Gradient);
        } else {
          throw new IllegalArgumentException("Your function instance implements neither the `UniDimensionalFunction' " +
                                             "nor the `MultiDimensionalFunction' interface.");
        }

        // These fields are stored only after the component has accepted the delivery. Clearing
        // solutionCalculated invalidates the old result, and the constraint cache is marked stale
        // because upper-bound rows are sized by the function's dimension count.
        functionSet = true;
        this.functionDelivery = functionDelivery;
        this.function = function;
        solutionCalculated = false;
        setLinearConstraintCacheUpToDate(false);

      } catch (Error cause) {
        throw
          new ReferencedServiceException("An unexpected Error occured while accessing another EJB component " +
                                         "in this module. Nested error is: " + cause.toString());
      } catch (Exception cause) {
        // RemoteException and other exceptions get different messages; in both cases only
        // cause.toString() is nested, not the exception object.
        if (cause instanceof RemoteException) {
          throw
            new ReferencedServiceException("RemoteException caught while accessing another EJB component " +
                                           "in this module. Nested exception is: " + cause.toString());
        } else if (cause instanceof ReferencedServiceException) {
          throw (ReferencedServiceException)cause;
        } else {
          throw
            new ReferencedServiceException("Exception caught while accessing another EJB component " +
                                           "in this module. Nested exception is: " + cause.toString());
        }
      }
    }


    /**
    * Function get.
    *
    * <br>&nbsp;<br>
    * <b>See Also:</b>
    * <ul>
    * <li><code>setFunction</code></li>
    * <li><code>isMultiDimensional</code></li>
    * <li><code>isUniDimensional</code></li>
    * </ul>
    */
    public Function getFunction() {
      requireFunctionSet();
      return function;
    }


    /**
    * Extremum type set/get.
    */
    public void setExtremumType(ExtremumTypes extremumType) {
      this.extremumType = extremumType;
    }

    public ExtremumTypes getExtremumType() {
      return extremumType;
    }


    /**
    * Tolerance set/get - defaults to 1E-5.
    */
    public void setTolerance(double tolerance) {
      this.tolerance = tolerance;
    }

    public double getTolerance() {
      return tolerance;
    }


    /**
    * Iteration limit set/get - defaults to 300.
    */
    public void setMaxIterations(int maxIterations) {
      this.maxIterations = maxIterations;
    }

    public int getMaxIterations() {
      return maxIterations;
    }

    /**
    * Constraint set/get.
    */
    public void setConstraints(double lowerBound, double upperBound) {
      // Both values are stored as given; solve passes them only to the uni-dimensional global
      // searches.
      this.lowerBound = lowerBound;
      this.upperBound = upperBound;
    }

    public double getLowerBound() {
      return lowerBound;
    }

    public double getUpperBound() {
      return upperBound;
    }


    /**
    * Adds a constraint of the form `c&nbsp;&lt;=&nbsp;<i>a<sub>1</sub>x<sub>1</sub>&nbsp;+&nbsp;...
    * &nbsp;+&nbsp;a<sub>n</sub>x<sub>n</sub></i>'.
    * This method assumes the problem variables are denoted x<sub>1</sub>,&nbsp;x<sub>2</sub>,&nbsp;..., x<sub>n</sub>.
    * Therefore, if the given coefficient array <em>a</em> has length <em>l</em>, then
    * <em>l</em>&nbsp;=&nbsp;<em>n</em>.
    *
    * <br>&nbsp;<br>
    * <b>See Also:</b>
    * <ul>
    * <li><code>addEqualityConstraint</code></li>
    * <li><code>addLowerBoundConstraint</code></li>
    * <li><code>addUpperBoundConstraint</code></li>
    * <li><code>addLessThanInequality</code></li>
    * <li><code>removeAllConstraints</code></li>
    * </ul>
    *
    * <br>&nbsp;<br>
    * <b>Throws:</b> <code>IllegalArgumentException</code> When the given <em>a</em> parameter is either null or length
    * is 0.
    */
    public void addGreaterThanInequality(double[] coefficients, double constant) {
      // Null or empty arrays are rejected before any state changes; the cache is marked stale only
      // after this check passes.
      if (coefficients == null || coefficients.length == 0) {
        throw new IllegalArgumentException("The array of coefficients must contain at least one element");
      }

      // Marks the cached LinearConstraints as stale, so the next solve rebuilds it from the lists
      // and maps.
      setLinearConstraintCacheUpToDate(false);

      // count number of non-zero coefficients
      int noNonZero = 0;
      int oneNonZeroIndex = -1;
      // Counts the nonzero coefficients and remembers the first nonzero index. For example, {0, 2,
      // 0} gives a count of 1 and index 1. Since -0.0 compares equal to 0.0, negated zeros count
      // as zero.
      for (int i=0;i<coefficients.length;i++) {
        if (coefficients[i] != 0.0) {
          noNonZero++;
          if (oneNonZeroIndex < 0)
            oneNonZeroIndex = i;
        }
      }

      // There are three cases. An all-zero row with constant 0 is dropped, because 0 >= 0 always
      // holds. A row with exactly one coefficient, which is positive, becomes a lower bound: 2·x1
      // >= 6 becomes x1 >= 3 and replaces any earlier lower bound on index 1. Every other row,
      // including an all-zero row with a nonzero constant or a single negative coefficient, is
      // stored as a general row.
      if (noNonZero == 0 && constant == 0.0) {
        // no-op: 0 >= 0
        return;
      } else if (noNonZero == 1 && coefficients[oneNonZeroIndex] > 0.0) {
        // convert to a lower bound constraint
        addLowerBoundConstraint(oneNonZeroIndex, (constant / coefficients[oneNonZeroIndex]));
      } else {
        // The caller's array is kept by reference in the list, and the constant is boxed as a
        // Double at the same list position.
        generalConstraintCoefficients.add(coefficients);
        generalConstraintConstants.add(new Double(constant));
      }
    }
    
    public void addLessThanInequality(double[] coefficients, double constant) {
      if (coefficients == null || coefficients.length == 0) {
        throw new IllegalArgumentException("The array of coefficients must contain at least one element");
      }

      // The cache is marked stale here as well, and addGreaterThanInequality marks it again.
      setLinearConstraintCacheUpToDate(false);

      // multiply coefficients and constant by -1
      double[] coefficientsNeg = new double[coefficients.length];
      // Builds a negated copy so that a·x <= c turns into (-a)·x >= -c while the caller's array
      // stays unchanged. For example, x1 + x2 <= 4 becomes -x1 - x2 >= -4. A single positive
      // coefficient becomes negative here, so such a row always ends up as a general row, never as
      // a lower bound.
      for (int i=0; i<coefficientsNeg.length; i++) {
        coefficientsNeg[i] = -coefficients[i];
      }
      double constantNeg = -constant;
      
      // use addGreaterThanInequality()
      addGreaterThanInequality(coefficientsNeg, constantNeg);
    }

    public void addEqualityConstraint(double[] coefficients, double constant) {
      // An equality is stored as the pair a·x >= c and a·x <= c. For example, {0, 2} with 4 adds
      // the lower bound x1 >= 2 from the first call. The second call adds the general row {-0.0,
      // -2} >= -4, because that row's only nonzero coefficient is negative.
      addGreaterThanInequality(coefficients, constant);
      addLessThanInequality(coefficients, constant);
    }

    
    /**
    * Adds a simple lower bound constraint of the form `x<sub>j</sub>&nbsp;&gt;=&nbsp;c'
    * where x<sub>j</sub> corresponds to the <code>j<sup>th</sup></code> variable in your
    * multi-dimensional function.  Multiple calls of this method on the same index
    * will override previously set values.
    * <br>&nbsp;<br>
    * For the meaning of e.g. "first variable" see the documentation of your
    * <code>MultiDimensionalFunction.getValueAtVector(double[] solutionSet)</code>
    * implementation.
    *
    * <br>&nbsp;<br>
    * <b>See Also:</b>
    * <ul>
    * <li><code>addGreaterThanInequality</code></li>
    * <li><code>addLessThanInequality</code></li>
    * <li><code>addEqualityConstraint</code></li>
    * <li><code>addUpperBoundConstraint</code></li>
    * <li><code>removeAllConstraints</code></li>
    * </ul>
    */
    public void addLowerBoundConstraint(int index, double bound) {
      setLinearConstraintCacheUpToDate(false);
      // TreeMap.put replaces an earlier bound on the same index, whether that bound came from this
      // method or from a converted inequality.
      simpleConstraints.put(new Integer(index), new Double(bound));
    }
    
    public void addUpperBoundConstraint(int index, double bound) {
      setLinearConstraintCacheUpToDate(false);
      // Upper bounds are kept apart from lower bounds, and a later call on the same index replaces
      // the earlier bound. They reach the solver as general rows built in LinearConstraints.
      upperBoundConstraints.put(new Integer(index), new Double(bound));
    }

    
    /**
    * Removes all previously set constraints.
    *
    * <br>&nbsp;<br>
    * <b>See Also:</b>
    * <ul>
    * <li><code>addGreaterThanInequality</code></li>
    * <li><code>addLessThanInequality</code></li>
    * <li><code>addEqualityConstraint</code></li>
    * <li><code>addLowerBoundConstraint</code></li>
    * <li><code>addUpperBoundConstraint</code></li>
    * </ul>
    */
    public void removeAllConstraints() {
      // After this, isConstrained returns false, so solve falls back to the unconstrained local or
      // global multi-dimensional methods.
      setLinearConstraintCacheUpToDate(false);

      generalConstraintCoefficients.clear();
      generalConstraintConstants.clear();
      simpleConstraints.clear();
      upperBoundConstraints.clear();
    }
 

    /**
    * Initial sub interval limit set/get - defaults to 100 - and used in global extreme methods.
    */
    public void setNoSubIntervals(int noSubIntervals) {
      // The value is stored without a range check; solve subtracts one before passing it on.
      this.noSubIntervals = noSubIntervals;
    }

    public int getNoSubIntervals() {
      return noSubIntervals;
    }


    /**
    * Initial point set/get for uni-dimensional functions.
    *
    * <br>&nbsp;<br>
    * <b>Throws:</b> Exception: IllegalArgumentException on an invalid initial value
    *
    * <br>&nbsp;<br>
    * <b>See Also:</b>
    * <ul>
    * <li><code>isMultiDimensional</code></li>
    * <li><code>isUniDimensional</code></li>
    * </ul>
    */
    public void setInitialPoint(double uniDimensionalInitialPoint) {
      // NaN and both infinities are rejected; any finite double is accepted.
      if (Double.isNaN(uniDimensionalInitialPoint) ||
          uniDimensionalInitialPoint == Double.POSITIVE_INFINITY ||
          uniDimensionalInitialPoint == Double.NEGATIVE_INFINITY) {
        throw new IllegalArgumentException("Invalid initial point, must be a valid rational number.");
      }
      this.uniDimensionalInitialPoint = uniDimensionalInitialPoint;
    }

    public double getUniDimensionalInitialPoint() {
      return uniDimensionalInitialPoint;
    }


    /**
    * Initial vector point set/get for multi-dimensional functions. Without a set point, the getter returns
    * the origin of the function's space.
    *
    * <br>&nbsp;<br>
    * <b>Throws:</b> <ul>
    * <li>Exception: `IllegalArgumentException' on a `null' or empty initial point</li>
    * <li>Exception: `EasySolverException' from the getter when no point is set and the set function is not
    * multi-dimensional</li>
    * </ul>
    *
    * <br>&nbsp;<br>
    * <b>See Also:</b>
    * <ul>
    * <li><code>isMultiDimensional</code></li>
    * <li><code>isUniDimensional</code></li>
    * </ul>
    */
    public void setInitialPoint(double[] multiDimensionalInitialPoint) {
      // Null and zero-length arrays are rejected; any other array is stored by reference.
      if (multiDimensionalInitialPoint == null || multiDimensionalInitialPoint.length == 0) {
        throw new IllegalArgumentException("Initial point cannot be `null'.");
      }
      this.multiDimensionalInitialPoint = multiDimensionalInitialPoint;
    }

    public double[] getMultiDimensionalInitialPoint() throws EasySolverException {
      // Without a stored point, this returns a fresh zero vector sized by the function's dimension
      // count; a three-dimensional function gives {0.0, 0.0, 0.0}.
      // requireMultiDimensionalFunctionSet first throws EasySolverException if no function is set
      // or the function is uni-dimensional.
      if (multiDimensionalInitialPoint == null) {
        requireMultiDimensionalFunctionSet();

        // If getNoDimensions throws, getNoFunctionDimensions yields 0 and an empty array is
        // returned.
        double[] origin = new double[getNoFunctionDimensions()];
        for (int i=0; i<origin.length; i++) {
          origin[i] = 0.0;
        }
        return origin;
      }
      return multiDimensionalInitialPoint;
    }


    // ---------------------------------
    // Actual problem solution methods
    // ---------------------------------


    /**
    * Method executing to solve the function for the given extremum type, tolerance, the initial point and
    * local/global assumption.
    *
    * <br>&nbsp;<br>
    * <b>Throws:</b> (1) Exception: `ReferencedServiceException' - during referenced service exceptions<br> (2) Error:
    * `ReferencedServiceException' - during referenced service errors<br> (3) Exception: `UniDimensionalException' - on
    * uni-dimensional function errors<br> (4) Exception: `MultiDimensionalException' - on multi-dimensional function
    * errors
    *
    * <br>&nbsp;<br>
    * <b>See Also:</b>
    * <ul>
    * <li><code>getUniDimensionalSolution</code></li>
    * <li><code>getMultiDimensionalSolution</code></li>
    * <li><code>getMethodUsed</code></li>
    * </ul>
    */
    public void solve() throws UniDimensionalException, MultiDimensionalException, ReferencedServiceException {
      // Every Error, and every exception other than the two solver-specific ones, leaves as
      // ReferencedServiceException. That includes the EasySolverException from requireFunctionSet
      // and the IllegalArgumentException for a constrained problem with a non-differentiable
      // function.
      try {
        requireFunctionSet();
        // Uni-dimensional problems choose a method by local/global and then by differentiability.
        // Multi-dimensional problems check constraints first, then local/global, then
        // differentiability.
        if (isUniDimensional()) {
          double solution;

          if (isLocal()) {
            if (isDifferentiable()) {
              // methodUsed is written before the solver call, so it names the attempted method
              // even when that call throws.
              methodUsed = "UniDimensional.seekNextExtremeDeriv";
              solution = getUniDimensionalInstance().seekNextExtremeDeriv(
                extremumType, getUniDimensionalInitialPoint(), tolerance, maxIterations
              );
            } else {
              methodUsed = "UniDimensional.seekNextExtreme";
              solution = getUniDimensionalInstance().seekNextExtreme(
                extremumType, getUniDimensionalInitialPoint(), tolerance, maxIterations
              );
            }
          } else {
            if (isDifferentiable()) {
              methodUsed = "UniDimensional.globalExtremeDeriv";
              // The global searches receive the interval and noSubIntervals minus one; with the
              // default of 100 they receive 99.
              solution = getUniDimensionalInstance().globalExtremeDeriv(
                extremumType, lowerBound, upperBound, noSubIntervals - 1, tolerance, maxIterations
              );
            } else {
              methodUsed = "UniDimensional.globalExtreme";
              solution = getUniDimensionalInstance().globalExtreme(
                extremumType, lowerBound, upperBound, noSubIntervals - 1, tolerance, maxIterations
              );
            }
          }

          // Also evaluates the function at the solution to fill valueAtExtremum.
          setUniDimensionalSolution(solution);
        } else {
          double[] solution;

          // isConstrained rebuilds the cached constraint arrays if they are stale, so the
          // getLinearConstraints call below reuses them.
          if (isConstrained()) {
            if (!isDifferentiable()) {
              throw
                new IllegalArgumentException("The given function is not differentiable. " +
                                             "Currently, you can only solve linearly constrained " +
                                             "problems for functions, which are differentiable. " +
                                             "Please contact us on the online forum at " +
                                             "http://vendor-forum.example/support for technical " +
                                             "support.");
            }
            
            // Constrained problems always take this path, whether the setting is local or global.
            methodUsed = "MultiDimensional.linearConstraintRosen";

            LinearConstraints linearConstraints = getLinearConstraints();
            // Upper bounds arrive inside the general rows, and lower bounds arrive as parallel
            // index and value arrays; maxIterations is not passed to this method.
            solution = getMultiDimensionalInstance().linearConstraintRosen(
              extremumType,
              getMultiDimensionalInitialPoint(),
              linearConstraints.getGeneralCoefficients(),
              linearConstraints.getGeneralConstants(),
              linearConstraints.getSimpleIndices(),
              linearConstraints.getSimpleLowerBounds(),
              tolerance
            );
          } else if (isLocal()) {
            if (isDifferentiable()) {
              methodUsed = "MultiDimensional.derivFletcherReeves";
              // The line search uses accelerated derivative bracketing with parameter 1.5 and a
              // cubic derivative locate step, and tolerance fills all three tolerance slots.
              solution = getMultiDimensionalInstance().derivFletcherReeves(
                extremumType,
                getMultiDimensionalInitialPoint(),
                getDerivBracketingAlgorithm(),
                getDerivLocateAlgorithm(),
                tolerance,
                getDerivBracketingAlgorithmParameter(),
                tolerance,
                maxIterations,
                tolerance
              );
            } else {
              methodUsed = "MultiDimensional.nelderMead";
              // This derivative-free local search takes only the extremum type, the start point
              // and the tolerance; maxIterations is not passed.
              solution = getMultiDimensionalInstance().nelderMead(
                extremumType,
                getMultiDimensionalInitialPoint(),
                tolerance
              );
            }
          } else {
            if (!isDifferentiable()) {
              // Both global multi-dimensional branches record the same method name and call
              // globalAnnealing with the same fixed leading values. The derivative overload adds
              // the line-search objects and the Fletcher-Reeves annealing type.
              methodUsed = "MultiDimensional.globalAnnealing";
              solution = getMultiDimensionalInstance().globalAnnealing(
                extremumType,
                getMultiDimensionalInitialPoint(),
                100,
                10.0,
                3.0,
                1000.0,
                tolerance,
                25
              );
            } else {
              methodUsed = "MultiDimensional.globalAnnealing";
              solution = getMultiDimensionalInstance().globalAnnealing(
                extremumType,
                getMultiDimensionalInitialPoint(),
                100,
                10.0,
                3.0,
                getDerivBracketingAlgorithm(),
                getDerivLocateAlgorithm(),
                tolerance,
                getDerivBracketingAlgorithmParameter(),
                tolerance,
                maxIterations,
                tolerance,
                AnnealingAlgorithmTypes.FLETCHER_REEVES
              );
            }
          }

          // Also evaluates the function at the solution vector to fill valueAtExtremum.
          setMultiDimensionalSolution(solution);
        }

        // This line is reached only when the chosen solver returned; any exception above leaves
        // the flag as it was.
        solutionCalculated = true;
      } catch (UniDimensionalException cause) {
        // rethrown unchanged
        throw cause;
      } catch (MultiDimensionalException cause) {
        // rethrown unchanged
        throw cause;
      } catch (Error cause) {
        throw
          new ReferencedServiceException("An unexpected Error occured while accessing another EJB component " +
                                         "in this module. Nested error is: " + cause.toString());
      } catch (Exception cause) {
        if (cause instanceof RemoteException) {
          throw
            new ReferencedServiceException("RemoteException caught while accessing another EJB component " +
                                           "in this module. Nested exception is: " + cause.toString());
        } else if (cause instanceof ReferencedServiceException) {
          throw (ReferencedServiceException)cause;
        } else {
          throw
            new ReferencedServiceException("Exception caught while accessing another EJB component " +
                                           "in this module. Nested exception is: " + cause.toString());
        }
      }
    }


    // ------------------------------------------------
    // Lazily created solver component handling methods
    // ------------------------------------------------


    private UniDimensionalSolver getUniDimensionalInstance() throws ReferencedServiceException {
      // Creates the uni-dimensional solver component on first use and reuses it afterwards.
      // Creation failures already arrive as ReferencedServiceException and pass through the catch
      // clause unchanged.
      try {
        if (uniDimensionalInstance == null) {
          uniDimensionalInstance = createUniDimensionalSolverInstance();
        }
        return uniDimensionalInstance;
      } catch (Error cause) {
        throw
          new ReferencedServiceException("An unexpected Error occured while accessing another EJB component " +
                                         "in this module. Nested error is: " + cause.toString());
      } catch (Exception cause) {
        if (cause instanceof RemoteException) {
          throw
            new ReferencedServiceException("RemoteException caught while accessing another EJB component " +
                                           "in this module. Nested exception is: " + cause.toString());
        } else if (cause instanceof ReferencedServiceException) {
          throw (ReferencedServiceException)cause;
        } else {
          throw
            new ReferencedServiceException("Exception caught while accessing another EJB component " +
                                           "in this module. Nested exception is: " + cause.toString());
        }
      }
    }


    private MultiDimensionalSolver getMultiDimensionalInstance() throws ReferencedServiceException {
      try {
        // Creates the multi-dimensional solver component on first use and reuses it for later
        // setFunction and solve calls; failures are handled the same way as on the uni-dimensional
        // side.
        if (multiDimensionalInstance == null) {
          multiDimensionalInstance = createMultiDimensionalSolverInstance();
        }
        return multiDimensionalInstance;
      } catch (Error cause) {
        throw
          new ReferencedServiceException("An unexpected Error occured while accessing another EJB component " +
                                         "in this module. Nested error is: " + cause.toString());
      } catch (Exception cause) {
        if (cause instanceof RemoteException) {
          throw
            new ReferencedServiceException("RemoteException caught while accessing another EJB component " +
                                           "in this module. Nested exception is: " + cause.toString());
        } else if (cause instanceof ReferencedServiceException) {
          throw (ReferencedServiceException)cause;
        } else {
          throw
            new ReferencedServiceException("Exception caught while accessing another EJB component " +
                                           "in this module. Nested exception is: " + cause.toString());
        }
      }
    }


    // -------------------------------------
    // Line search algorithms
    // -------------------------------------

    private BracketingAlgorithm derivBracketingAlgorithm = null;
    private LocateAlgorithm derivLocateAlgorithm = null;

    private BracketingAlgorithm getDerivBracketingAlgorithm() {
      // The bracketing object is created once and reused across solve calls; the locate object
      // below is handled the same way.
      if (derivBracketingAlgorithm == null)
        derivBracketingAlgorithm = new AccelDerivBracketing();
      return derivBracketingAlgorithm;
    }

    private double getDerivBracketingAlgorithmParameter() {
      // A fixed value, passed with the bracketing algorithm in both derivative-based
      // multi-dimensional calls.
      return 1.5;
    }

    private LocateAlgorithm getDerivLocateAlgorithm() {
      if (derivLocateAlgorithm == null)
        derivLocateAlgorithm = new CubicDerivLocate();
      return derivLocateAlgorithm;
    }


    private BracketingAlgorithm bracketingAlgorithm = null;
    private LocateAlgorithm locateAlgorithm = null;


    // -------------------------------------
    // Miscellaneous private helper methods


    private int getNoFunctionDimensions() {
      try {
           // Returns 0 when the function is null or not multi-dimensional, because the failed cast
           // or the null dereference is caught.
           return ((MultiDimensionalFunction)function).getNoDimensions();
      } catch (Exception cause) {
        return 0;
      }
    }

    private void setUniDimensionalSolution(double uniDimensionalSolution) {
      this.uniDimensionalSolution = uniDimensionalSolution;
      // If evaluating the function throws, valueAtExtremum becomes NaN. The solution itself is
      // still stored.
      try {
        valueAtExtremum = ((UniDimensionalFunction)function).getValueAt(uniDimensionalSolution);
      } catch (Exception cause) { valueAtExtremum = Double.NaN; }
      
    }

    private void setMultiDimensionalSolution(double[] multiDimensionalSolution) {
      this.multiDimensionalSolution = multiDimensionalSolution;
      // Same rule as the uni-dimensional case: a failed evaluation sets valueAtExtremum to NaN
      // while the solution vector is still stored.
      try {
        valueAtExtremum = ((MultiDimensionalFunction)function).getValueAtVector(multiDimensionalSolution);
      } catch (Exception cause) { valueAtExtremum = Double.NaN; }
    }
    
    
    private void requireSolutionCalculated() throws EasySolverException {
      // Shared guard for every result getter and getMethodUsed.
      if (!isSolutionCalculated()) {
        throw getNotCalculatedYetException();
      }
    }

    private void requireFunctionSet() throws EasySolverException {
      // Throws EasySolverException, which callers such as isMultiDimensional do not declare, so
      // that exception type is unchecked.
      if (!isFunctionSet()) {
        throw
          new EasySolverException("The function is not set. Please call the `setFunction' method in " +
                                  "order to set the function.");
      }
    }

    private void requireMultiDimensionalFunctionSet() throws EasySolverException {
      // isMultiDimensional checks first that a function is set, so an unset function gets the "not
      // set" message rather than this one.
      if (!isMultiDimensional()) {
        throw
          new EasySolverException("The set function is not multi-dimensional.");
      }
    }
    
    
    private boolean isLinearConstraintCacheUpToDate() {
      return linearConstraintCacheUpToDate;
    }

    private void setLinearConstraintCacheUpToDate(boolean linearConstraintCacheUpToDate) {
      this.linearConstraintCacheUpToDate = linearConstraintCacheUpToDate;
    }
    
    
    private boolean isConstrained() {
      // Builds the constraint arrays if they are stale. Upper bounds count as constraints because
      // they become general rows.
      return !getLinearConstraints().isEmpty();
    }
    
    
    /**
     * The constraints are rebuilt only when a constraint mutator or setFunction has cleared the
     * flag since the last build. The dimension count used for upper-bound rows is read at rebuild time.
     */
    private LinearConstraints getLinearConstraints() {
      if (!isLinearConstraintCacheUpToDate()) {
        // Rebuilt from the current lists and maps, using the dimension count of the function set
        // at this moment.
        cachedLinearConstraints =  new LinearConstraints(
          generalConstraintCoefficients,
          generalConstraintConstants,
          simpleConstraints,
          upperBoundConstraints,
          getNoFunctionDimensions()
        );
      }
      
      // The flag is set after every call, so repeated calls without changes return the same
      // object.
      setLinearConstraintCacheUpToDate(true);
      return cachedLinearConstraints;
    }
    

    private EasySolverException getNotCalculatedYetException() {
      // The message advises calling setFunction first when no function is set, and otherwise
      // advises calling solve.
      StringBuffer buffer = new StringBuffer();

      buffer.append("The solution has not yet been calculated.");
      if (isFunctionSet()) {
        buffer.append(" Please run the `solve' method first.");
      } else {
        buffer.append(" Please set the function by calling the `setFunction' method " +
                      "and then call the `solve' method.");
      }

      return new EasySolverException(buffer.toString());
    }

    private UniDimensionalSolver createUniDimensionalSolverInstance() throws ReferencedServiceException {
      UniDimensionalSolver result;


      try {
        // Looks up the home through the component's environment naming context, narrows it to the
        // home interface and creates a new component instance; each call creates a separate
        // instance.
        Context ctx = new InitialContext();
        UniDimensionalSolverHome localhome =
          (UniDimensionalSolverHome)
            PortableRemoteObject.narrow(
              ctx.lookup("java:comp/env/ejb/reference/UniDimensionalSolver"),
              (EasySolverBean.uniDimensionalSolverHomeClass == null ? (EasySolverBean.uniDimensionalSolverHomeClass = EasySolverBean.loadClass("com.syvodex.ejb.math.optimization.unidimensional.UniDimensionalSolverHome")) : EasySolverBean.uniDimensionalSolverHomeClass)
            );
        // Any Error or Exception, including a NoClassDefFoundError from loadClass, becomes
        // ReferencedServiceException.
        result = (UniDimensionalSolver)localhome.create();
      } catch (Error cause) {
        throw
          new ReferencedServiceException("An unexpected Error occured while creating the UniDimensionalSolver EJB component. " +
                                         "Nested error is: " + cause.toString());
      } catch (Exception cause) {
        throw
          new ReferencedServiceException("Exception caught while creating the UniDimensionalSolver EJB component. " +
                                         "Nested exception is: " + cause.toString());
      }

      return result;
    }

    private void removeUniDimensionalSolverInstance(UniDimensionalSolver instance) throws ReferencedServiceException {
      try {
        // Any failure while removing the instance is reported as ReferencedServiceException, which
        // ejbRemove turns into RemoteException.
        instance.remove();
      } catch (Error cause) {
        throw
          new ReferencedServiceException("An unexpected Error occured while destroying a UniDimensionalSolver " +
                                         "EJB object. Nested error is: " + cause.toString());
      } catch (Exception cause) {
        throw
          new ReferencedServiceException("Exception caught while destroying a UniDimensionalSolver EJB object. " +
                                         "Nested exception is: " + cause.toString());
      }
    }

    private void removeSolverInstances() throws ReferencedServiceException {
      // The uni-dimensional component is removed first. If its removal throws, the
      // multi-dimensional component is not removed, and neither reference is cleared afterwards.
      if (uniDimensionalInstance != null) {
        removeUniDimensionalSolverInstance(uniDimensionalInstance);
      }
      if (multiDimensionalInstance != null) {
        removeMultiDimensionalSolverInstance(multiDimensionalInstance);
      }
    }

    private MultiDimensionalSolver createMultiDimensionalSolverInstance() throws ReferencedServiceException {
      MultiDimensionalSolver result;


      try {
        Context ctx = new InitialContext();
        // Same lookup, narrow and create sequence as on the uni-dimensional side, using the
        // multi-dimensional environment entry and home class.
        MultiDimensionalSolverHome localhome =
          (MultiDimensionalSolverHome)
            PortableRemoteObject.narrow(
              ctx.lookup("java:comp/env/ejb/reference/MultiDimensionalSolver"),
              (EasySolverBean.multiDimensionalSolverHomeClass == null ? (EasySolverBean.multiDimensionalSolverHomeClass = EasySolverBean.loadClass("com.syvodex.ejb.math.optimization.multidimensional.MultiDimensionalSolverHome")) : EasySolverBean.multiDimensionalSolverHomeClass)
            );
        result = (MultiDimensionalSolver)localhome.create();
      } catch (Error cause) {
        throw
          new ReferencedServiceException("An unexpected Error occured while creating the MultiDimensionalSolver EJB component. " +
                                         "Nested error is: " + cause.toString());
      } catch (Exception cause) {
        throw
          new ReferencedServiceException("Exception caught while creating the MultiDimensionalSolver EJB component. " +
                                         "Nested exception is: " + cause.toString());
      }

      return result;
    }

    private void removeMultiDimensionalSolverInstance(MultiDimensionalSolver instance) throws ReferencedServiceException {
      try {
        instance.remove();
      } catch (Error cause) {
        throw
          new ReferencedServiceException("An unexpected Error occured while destroying a MultiDimensionalSolver " +
                                         "EJB object. Nested error is: " + cause.toString());
      } catch (Exception cause) {
        throw
          new ReferencedServiceException("Exception caught while destroying a MultiDimensionalSolver EJB object. " +
                                         "Nested exception is: " + cause.toString());
      }
    }

    private Function retrieveDeliveryAsFunction(Object functionDelivery) throws FunctionDeliveryException {
      try {
        // Casts the argument to FunctionDelivery and the delivered object to Function; a wrong
        // type or a failing getDelivery becomes FunctionDeliveryException.
        return (Function)((FunctionDelivery)functionDelivery).getDelivery();
      } catch (Exception cause) {
        throw
          new FunctionDeliveryException("Exception caught while receiving a Function. " +
                                        "Nested exception is: " + cause.toString());
      }
    }
    
    // INSTANCE VARIABLES
    private boolean functionSet = false;
    /**
     * Together with functionSet, this flag decides which EasySolverException the guards throw.
     */
    private boolean solutionCalculated = false;

    /**
     * Null until the first solve picks a branch.
     */
    private String methodUsed = null;
    
    /**
     * A snapshot of all constraints as arrays for linearConstraintRosen. General rows have the
     * form a·x >= c, with user rows in insertion order followed by one row per upper bound. Lower
     * bounds are parallel index and value arrays in ascending index order.
     */
    private static class LinearConstraints {
      private double[][] generalCoefficients;
      private double[] generalConstants;
        
      private int[] simpleIndices;
      private double[] simpleLowerBounds;
      
      public LinearConstraints(
               ArrayList generalCoefficients_L, ArrayList generalConstants_L,
               TreeMap lowerBoundConstraints, TreeMap upperBoundConstraints,
               int noDimensions)
      {
        // Working lists for the general rows and their constants, kept aligned by position.
        ArrayList Aeq_L = new ArrayList();
        ArrayList beq_L = new ArrayList();

        int generalCount = generalCoefficients_L.size();
        int lowerBoundCount = lowerBoundConstraints.size();

        // general linear constraints are stored as-is
        if (generalCount > 0) {
          // User rows are copied in insertion order; the coefficient arrays themselves are shared,
          // not copied.
          for (int index=0; index<generalCount; index++) {
            double[] coefficients = (double[])generalCoefficients_L.get(index);
            double constants = ((Double)generalConstants_L.get(index)).doubleValue();

            Aeq_L.add(coefficients);
            beq_L.add(new Double(constants));
          }
        }

        // Both arrays are sized exactly to the number of lower bounds, so isEmpty can test their
        // length.
        simpleIndices = new int[lowerBoundCount];
        simpleLowerBounds = new double[lowerBoundCount];
        
        int index=0;
        // TreeMap iteration yields ascending indices, so bounds {2: 1.5, 0: -1.0} become
        // simpleIndices {0, 2} and simpleLowerBounds {-1.0, 1.5}.
        for (Iterator iter = lowerBoundConstraints.keySet().iterator(); iter.hasNext();) {
          Integer key = (Integer)iter.next();
          int i = key.intValue();
          double bound = ((Double)lowerBoundConstraints.get(key)).doubleValue();
          
          simpleIndices[index] = i;
          simpleLowerBounds[index] = bound;
          index++;
        }
        
        // an upper bound x_i <= c becomes the general constraint -x_i >= -c
        for (Iterator iter = upperBoundConstraints.keySet().iterator(); iter.hasNext();) {
          Integer key = (Integer)iter.next();
          int i = key.intValue();
          double bound = ((Double)upperBoundConstraints.get(key)).doubleValue();
          // Each upper bound becomes a row of length noDimensions with -1 at its index. For
          // example, x2 <= 5 with three dimensions gives the row {0, 0, -1} with constant -5;
          // these rows follow all user rows.
          double coefficients[] = new double[noDimensions];
          coefficients[i] = -1.0;
          
          Aeq_L.add(coefficients);
          beq_L.add(new Double(-bound));
        }

        // convert ArrayLists to arrays, simple lists need no conversion
        generalCoefficients = new double[Aeq_L.size()][];
        generalConstants = new double[Aeq_L.size()];

        // Copies the list contents into arrays, position by position, so each coefficient row
        // stays paired with its constant.
        for (int i=0; i<generalCoefficients.length; i++) {
          generalCoefficients[i] = (double[])Aeq_L.get(i);
          generalConstants[i] = ((Double)beq_L.get(i)).doubleValue();
        }
      }
      
      public boolean isEmpty() {
        // Upper bounds are counted through the general rows they became, so bounds alone are
        // enough to make the problem constrained.
        return (generalCoefficients.length == 0 && simpleIndices.length == 0);
      }
      
      public double[][] getGeneralCoefficients() {
        // This getter and the ones below return the internal arrays directly.
        return generalCoefficients;
      }
      
      public double[] getGeneralConstants() {
        return generalConstants;
      }
      
      public int[] getSimpleIndices() {
        return simpleIndices;
      }
      
      public double[] getSimpleLowerBounds() {
        return simpleLowerBounds;
      }
    }
  }
}
