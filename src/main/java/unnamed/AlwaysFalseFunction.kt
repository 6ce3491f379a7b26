/*
 * A function object that answers false for every argument it is given.
 */
package unnamed

object AlwaysFalseFunction : (Any) -> Boolean {
    override fun invoke(p1: Any): Boolean = false
}
