package unnamed

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a Kotlin function as a lifecycle [Observer]; two wrappers are equal when they wrap the same function.
 */
class ObserverWrapper<T>(@JvmField val mode: Int, f: (T?) -> Unit) : Observer<T?>, FunctionAdapter {

    @JvmField
    val function: (T?) -> Unit = f

    override fun onChanged(t: T?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality goes only by the wrapped function, so a different wrapper around the same function
     * can remove this observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode() = function.hashCode()
}
