/*
 * One shared lambda that takes any value and does nothing.
 */
package unnamed

val noOpLambda: (Any?) -> Unit = { }
