/*
 * Real-valued function of one double, serializable along with objects holding it.
 */
package com.syvodex.ejb.statistics.pdistributions;

import java.io.Serializable;

interface Function extends Serializable {
  public double function(double x);
}
