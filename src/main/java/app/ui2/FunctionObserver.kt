/*
 * Adapts a plain Kotlin function to a lifecycle Observer that forwards every value to it.
 */
package app.ui2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(@JvmField
    val callback: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        callback.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Two adapters are equal when they wrap equal functions, whatever their class.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return callback == other.functionDelegate
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
