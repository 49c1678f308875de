package com.syvodex.ejb.math.optimization;

import java.io.Serializable;

/**
 * Marker for a client's objective function. It is Serializable because it travels to the solver
 * components inside a FunctionDelivery.
 */
public interface Function extends Serializable {
}
