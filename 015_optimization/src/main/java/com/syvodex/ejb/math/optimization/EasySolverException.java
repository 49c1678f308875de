package com.syvodex.ejb.math.optimization;

/**
 * Unchecked: thrown by EasySolver's implementation from methods without a throws clause, for
 * example when a result is read before solve has run.
 */
public class EasySolverException extends RuntimeException {
    public EasySolverException(String message) {
        super(message);
    }
}
