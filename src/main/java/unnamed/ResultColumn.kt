/*
 * Pairs a result column's name with its index.
 */
package unnamed

data class ResultColumn(val name: String, val index: Int)
