/*
 * Declares the remote EJB interface for linear programming services. It covers simplex solving,
 * evaluating the objective and the slack of a point, sensitivity and scenario sweeps over cost
 * coefficients, and building and solving the dual problem. Every method is a remote call declaring
 * RemoteException and LinearProgrammingDemoException. All methods except functionValue and
 * solutionSlack also declare LinearProgrammingException.
 */
package com.syvodex.ejb.math.optimization.linearprogramming;

import com.syvodex.ejb.math.optimization.ExtremumTypes;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface LinearProgramming extends EJBObject{
    public double[] multiLinearSimplex(ExtremumTypes extremumType, double[] c, double[][] a, double[][] b)
                                       throws LinearProgrammingException,LinearProgrammingDemoException, RemoteException;
    /**
     * Overload that takes the arrays a1 and b1 together with three int counts m1, m2 and m3, which
     * the four-argument form does not take.
     */
    public double[] multiLinearSimplex(ExtremumTypes extremumType, double[] c, int m1, double[][] a1,
                                         int m2, double[][] b1,
                                         int m3) throws LinearProgrammingException,
            LinearProgrammingDemoException, RemoteException;
    /**
     * Takes a point xt and the coefficient array c and returns a single value; it cannot raise
     * LinearProgrammingException.
     */
    public double functionValue(double[] xt, double[] c) throws
            LinearProgrammingDemoException, RemoteException;
    public double[] solutionSlack(double[][] a,double[] xt) throws
            LinearProgrammingDemoException, RemoteException;
    /**
     * Takes index parameters i and j, an integer range i_low to i_up with steps i_step and
     * i_step_one_var, and a real range c_low to c_up, and returns a two-dimensional grid.
     */
    public double[][] sensitivityGrid(ExtremumTypes extremumType,
                                      double[] c, double[][] a, double[][] b,
                                      int i, int j, int i_low, int i_up, int i_step, int i_step_one_var,
                                      double c_low,
                                      double c_up) throws LinearProgrammingException, LinearProgrammingDemoException,
                RemoteException;
    /**
     * Takes the per-coefficient arrays c_min, c_max and c_step. This variant returns an array,
     * while scenarioAnalysis returns a single double for the same inputs.
     */
    public double[] scenarioAnalysisCor( ExtremumTypes extremumType, double[] c, double[][] a,
                                        double[][] b, double[] c_min, double[] c_max,
                                        double[] c_step) throws
            LinearProgrammingException, LinearProgrammingDemoException,
            RemoteException;
    public double scenarioAnalysis(ExtremumTypes extremumType, double[] c,
                                    double[][] a, double[][] b,
                                    double[] c_min, double[] c_max,
                                    double[] c_step) throws
            LinearProgrammingException, LinearProgrammingDemoException,
            RemoteException;
    /**
     * dualCoeff takes the primal arrays c, a and b, whereas the three methods after it take dual
     * arrays plus a boolean[] ineq.
     */
    public double[] dualCoeff(double[] c, double[][] a, double[][] b) throws
            LinearProgrammingException, LinearProgrammingDemoException, RemoteException;
    public double[][] dualInequal(double[] c_dual, double[][] a_dual,
                                       double[][]b_dual,boolean[] ineq) throws LinearProgrammingException,
            LinearProgrammingDemoException, RemoteException;
    public double[][] dualEqual(double[] c_dual, double[][] a_dual,
                                  double[][]b_dual,boolean[] ineq) throws LinearProgrammingException,
            LinearProgrammingDemoException, RemoteException;
    public double[] dualSolve(double[] c_dual, double[][] a_dual,
                                      double[][]b_dual,boolean[] ineq) throws LinearProgrammingException,
            LinearProgrammingDemoException, RemoteException;
    /**
     * Reduces a vector v and a slack array to a single double.
     */
    public double dualSensitivity(double[] v, double[] slack) throws LinearProgrammingException,
            LinearProgrammingDemoException, RemoteException;
}
