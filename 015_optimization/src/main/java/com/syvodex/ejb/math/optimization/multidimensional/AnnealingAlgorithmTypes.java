package com.syvodex.ejb.math.optimization.multidimensional;

/**The local search that the derivative-based simulated annealing runs from each
of its points.
*/
public enum AnnealingAlgorithmTypes {
    FLETCHER_REEVES
}
