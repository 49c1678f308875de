/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.syvodex.ejb.statistics.hypothesis;

class StudentHypothesisBean$1
{
}
