/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.syvodex.ejb.statistics.hypothesis;

class NormalConfidenceBean$1
{
}
