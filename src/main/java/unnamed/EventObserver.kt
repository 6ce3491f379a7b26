package unnamed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that hands each value to [function]. The kind only tells apart which call site wrapped
 * the function; every kind behaves the same.
 */
class EventObserver(val kind: Int, val function: Function1<*, *>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function1<*, *> = function

    /**
     * Two wrappers of the same function are equal, so observing with a fresh wrapper can be undone
     * with another.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        // The cast is unchecked, so a value of the wrong type fails inside the function.
        @Suppress("UNCHECKED_CAST")
        (function as Function1<Any?, Any?>).invoke(value)
    }
}
