package com.syvodex.ejb.math.optimization;

/**
 * Thrown by EasySolver when a solver component it uses fails or cannot be reached.
 */
public class ReferencedServiceException extends Exception {
    public ReferencedServiceException(String message) {
        super(message);
    }
}
