/*
 * A StatusBase result that carries a list of items of any type.
 */
package app.util3

data class Success(val items: List<*>) : StatusBase()
