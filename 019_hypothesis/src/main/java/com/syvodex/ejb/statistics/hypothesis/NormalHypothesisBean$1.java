/*
 * Declares an empty package-private class that holds no fields, methods or behaviour.
 */
package com.syvodex.ejb.statistics.hypothesis;

class NormalHypothesisBean$1 {
}
