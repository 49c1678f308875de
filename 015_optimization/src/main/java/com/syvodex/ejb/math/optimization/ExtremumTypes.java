package com.syvodex.ejb.math.optimization;

/**
 * The kind of extremum sought. An enum keeps its identity through serialization, so the values can
 * be compared with == after a remote call.
 */
public enum ExtremumTypes {
    MINIMUM,
    MAXIMUM
}
