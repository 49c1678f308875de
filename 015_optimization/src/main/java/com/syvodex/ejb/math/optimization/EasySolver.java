/*
 * Declares the remote EJB interface of a configurable extremum solver. Callers set a function, the
 * extremum type, bounds or linear constraints, and numeric controls such as tolerance, iteration
 * limit and sub-interval count. They then call solve and read the results back. Every method is a
 * remote call, so each one declares RemoteException beside EasySolverDemoException. Settings and
 * results stay on the remote object between calls, and isFunctionSet and isSolutionCalculated let
 * a caller check that state before relying on it.
 */
package com.syvodex.ejb.math.optimization;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface EasySolver extends EJBObject {
    public boolean isMultiDimensional() throws EasySolverDemoException, RemoteException;
    public boolean isUniDimensional() throws EasySolverDemoException, RemoteException;
    public boolean isDifferentiable() throws EasySolverDemoException, RemoteException;
    public boolean isFunctionSet() throws EasySolverDemoException, RemoteException;
    public void setLocal(boolean isLocal) throws EasySolverDemoException, RemoteException;
    public boolean isLocal() throws EasySolverDemoException, RemoteException;
    public void setGlobal(boolean isGlobal) throws EasySolverDemoException, RemoteException;
    public boolean isGlobal() throws EasySolverDemoException, RemoteException;
    /**
     * Takes a FunctionDelivery while getFunction returns a Function, so the caller reads back a
     * different type from the one it passed. It is also the only setter that can fail with
     * ReferencedServiceException or FunctionDeliveryException.
     */
    public void setFunction(FunctionDelivery function) throws ReferencedServiceException, FunctionDeliveryException, EasySolverDemoException, RemoteException;
    public Function getFunction() throws EasySolverDemoException, RemoteException;
    public void setExtremumType(ExtremumTypes extremumType) throws EasySolverDemoException, RemoteException;
    public ExtremumTypes getExtremumType() throws EasySolverDemoException, RemoteException;
    /**
     * Sets one lower and upper bound pair, read back through getLowerBound and getUpperBound.
     * Bounds for a single dimension go through addLowerBoundConstraint and addUpperBoundConstraint
     * instead.
     */
    public void setConstraints(double lowerBound, double upperBound) throws EasySolverDemoException, RemoteException;
    public double getLowerBound() throws EasySolverDemoException, RemoteException;
    public double getUpperBound() throws EasySolverDemoException, RemoteException;
    /**
     * Each linear constraint is a coefficient array plus a right-hand side, and
     * removeAllConstraints is the only declared way to take them away again.
     */
    public void addGreaterThanInequality(double[] coefficients, double rhs) throws EasySolverDemoException, RemoteException;
    public void addLessThanInequality(double[] coefficients, double rhs) throws EasySolverDemoException, RemoteException;
    public void addEqualityConstraint(double[] coefficients, double rhs) throws EasySolverDemoException, RemoteException;
    public void addLowerBoundConstraint(int dimension, double lowerBound) throws EasySolverDemoException, RemoteException;
    public void addUpperBoundConstraint(int dimension, double upperBound) throws EasySolverDemoException, RemoteException;
    public void removeAllConstraints() throws EasySolverDemoException, RemoteException;
    public void setTolerance(double tolerance) throws EasySolverDemoException, RemoteException;
    public double getTolerance() throws EasySolverDemoException, RemoteException;
    public void setMaxIterations(int maxIterations) throws EasySolverDemoException, RemoteException;
    public int getMaxIterations() throws EasySolverDemoException, RemoteException;
    public void setNoSubIntervals(int noSubIntervals) throws EasySolverDemoException, RemoteException;
    public int getNoSubIntervals() throws EasySolverDemoException, RemoteException;
    /**
     * The two overloads take a scalar or an array starting point, and each has its own getter
     * rather than sharing one.
     */
    public void setInitialPoint(double initialPoint) throws EasySolverDemoException, RemoteException;
    public double getUniDimensionalInitialPoint() throws EasySolverDemoException, RemoteException;
    public void setInitialPoint(double[] initialPoint) throws EasySolverDemoException, RemoteException;
    public double[] getMultiDimensionalInitialPoint() throws EasySolverDemoException, RemoteException;
    /**
     * Like setFunction, solve can fail with ReferencedServiceException; getMethodUsed and the
     * solution getters report what it produced.
     */
    public void solve() throws ReferencedServiceException, EasySolverDemoException, RemoteException;
    public String getMethodUsed() throws EasySolverDemoException, RemoteException;
    public boolean isSolutionCalculated() throws EasySolverDemoException, RemoteException;
    public double getUniDimensionalSolution() throws EasySolverDemoException, RemoteException;
    public double[] getMultiDimensionalSolution() throws EasySolverDemoException, RemoteException;
    public double getValueAtExtremum() throws EasySolverDemoException, RemoteException;
}
