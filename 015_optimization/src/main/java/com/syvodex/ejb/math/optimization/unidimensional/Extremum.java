package com.syvodex.ejb.math.optimization.unidimensional;

import java.io.Serializable;

/**An extremum found by UniDimensionalSolverBean: where it is and the function
value there.
*/
public class Extremum implements Serializable {

private double location;
private double value;

public Extremum(double location, double value) {
  this.location = location;
  this.value = value;
}

public double getLocation() {
  return location;
}

public double getValue() {
  return value;
}

}
