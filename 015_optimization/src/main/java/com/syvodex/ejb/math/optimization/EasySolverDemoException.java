/*
 * Checked exception declared by every EasySolver method and by EasySolverHome.create.
 */
package com.syvodex.ejb.math.optimization;

public class EasySolverDemoException extends Exception {
    public EasySolverDemoException() {
        super();
    }

    public EasySolverDemoException(String message) {
        super(message);
    }

    /**
     * Keeps only the cause's toString text; the cause itself is not chained.
     */
    public EasySolverDemoException(Exception e) {
        super(e.toString());
    }
}
