/*
 * Declares an empty package-private class with no members of its own.
 */
package com.syvodex.ejb.finance.interest;

class EffectiveAndNominalInterestBean$1
{
}
