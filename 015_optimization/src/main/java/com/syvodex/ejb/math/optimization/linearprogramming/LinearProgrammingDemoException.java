/*
 * Checked exception declared by every LinearProgramming method beside RemoteException.
 */
package com.syvodex.ejb.math.optimization.linearprogramming;

public class LinearProgrammingDemoException extends Exception {
    public LinearProgrammingDemoException() {
        super();
    }
    public LinearProgrammingDemoException(String message) {
        super(message);
    }
    /**
     * Keeps only the cause's toString text, without chaining the cause itself.
     */
    public LinearProgrammingDemoException(Exception e) {
        super(e.toString());
    }
}
