package com.syvodex.ejb.math.optimization;

import javax.ejb.ApplicationException;

/**
 * Unchecked: thrown by EasySolver's implementation from methods without a throws clause, for
 * example when a result is read before solve has run. An application exception, so a client
 * receives it as itself and the EasySolver instance survives.
 */
@ApplicationException
public class EasySolverException extends RuntimeException {
    public EasySolverException(String message) {
        super(message);
    }
}
