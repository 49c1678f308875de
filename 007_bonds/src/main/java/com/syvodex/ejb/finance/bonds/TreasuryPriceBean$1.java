/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.syvodex.ejb.finance.bonds;

class TreasuryPriceBean$1 {
}
