/*
 * Wraps an optional callback as a one-argument function whose behavior depends on kind.
 */
package unnamed

import androidx.transition.Transition

class TransitionCallbackLambda(
    private val callback: (() -> Any?)?,
    private val kind: Int,
) : (Any) -> Any? {
    override fun invoke(argument: Any): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 casts the argument to Transition, so any other type throws. It returns
                // Unit whether the callback is null or returns a value.
                argument as Transition
                callback?.invoke()
                Unit
            }
            else -> callback!!.invoke()
        }
    }
}
