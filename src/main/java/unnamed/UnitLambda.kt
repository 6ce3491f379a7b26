/*
 * Two-argument callback that ignores both of its arguments and does nothing.
 */
package unnamed

object UnitLambda : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
    }
}
