package com.syvodex.ejb.math.optimization.sensitivityanalysis;

import com.syvodex.ejb.math.optimization.Function;

/**A real function of a vector of getNVariables() doubles, as
SensitivityAnalysisBean evaluates it.
*/
public interface SensitivityAnalysisFunction extends Function {

public int getNVariables();

public double getValueAtVector(double [] args);

}
