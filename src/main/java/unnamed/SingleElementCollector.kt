@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

/**
 * A [FlowCollector] which throws [IllegalArgumentException] when **the second value** is emitted.
 */
class SingleElementCollector(@JvmField val holder: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    /**
     * NULL is a sentinel for "nothing yet", so a genuine null element still counts as the first.
     */
    override suspend fun emit(value: Any?) {
        require(holder.element === NULL) { "Flow has more than one element" }
        holder.element = value
    }
}
