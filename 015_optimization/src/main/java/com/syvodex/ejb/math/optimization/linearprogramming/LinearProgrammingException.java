/*
 * Checked exception without a cause constructor, declared by all LinearProgramming methods except
 * functionValue and solutionSlack.
 */
package com.syvodex.ejb.math.optimization.linearprogramming;

public class LinearProgrammingException extends Exception {
    public LinearProgrammingException() {
        super();
    }
    public LinearProgrammingException(String message) {
        super(message);
    }
}
