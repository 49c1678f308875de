/*
 * Declares an empty package-private class in this package, with no fields or methods.
 */
package com.syvodex.ejb.finance.bonds;

class CalculatingZeroRatesBean$1 {
}
