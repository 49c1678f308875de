/*
 * Declares an empty package-private class with no fields, methods or constructors of its own.
 */
package com.syvodex.ejb.finance.interest;

 class ValueReturnYieldBean$1 {
 }
