package com.syvodex.ejb.math.optimization;

import java.io.Serializable;

/**
 * Carries a client's function, or an object holding it, to a solver component. The delivered
 * object travels with it, so it must be Serializable too.
 */
public class FunctionDelivery implements Serializable {
    private Object delivery;

    public FunctionDelivery(Object delivery) {
        this.delivery = delivery;
    }

    public Object getDelivery() {
        return delivery;
    }
}
