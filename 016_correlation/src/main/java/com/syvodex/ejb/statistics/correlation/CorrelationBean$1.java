/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.syvodex.ejb.statistics.correlation;

class CorrelationBean$1 {}
