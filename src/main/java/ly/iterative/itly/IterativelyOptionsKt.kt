/*
 * Provides one shared top-level IterativelyOptions value, built from an empty string argument.
 */
package ly.iterative.itly

import ly.iterative.itly.iteratively.IterativelyOptions

val DEFAULT_ITERATIVELY_OPTIONS: IterativelyOptions = IterativelyOptions("")
