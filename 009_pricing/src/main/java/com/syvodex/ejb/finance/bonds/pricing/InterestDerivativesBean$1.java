/*
 * Empty package-private class with no fields, methods or constructors declared.
 */
package com.syvodex.ejb.finance.bonds.pricing;

class InterestDerivativesBean$1 {
}
