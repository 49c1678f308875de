package com.syvodex.ejb.math.optimization;

/**
 * Thrown when the object inside a FunctionDelivery cannot be received as the function a component
 * needs.
 */
public class FunctionDeliveryException extends Exception {
    public FunctionDeliveryException(String message) {
        super(message);
    }
}
