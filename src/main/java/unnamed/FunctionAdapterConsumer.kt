/*
 * Wraps a Kotlin one-argument function as an androidx Consumer. Its hash code and equality come
 * from the wrapped function, so two wrappers around the same function compare equal.
 */
package unnamed

import androidx.core.util.Consumer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionAdapterConsumer(
    private val id: Int,
    private val function: Function1<*, *>
): Consumer<Any?>, FunctionAdapter {

    override fun accept(o: Any?) {
        (this.function as (Any?) -> Any?)(o)
    }

    override fun hashCode(): Int = this.function.hashCode()

    override fun equals(other: Any?): Boolean = other is Consumer<*> && other is FunctionAdapter
            && this.function == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = this.function as Function<*>
}
