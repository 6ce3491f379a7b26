// NULL is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

/**
 * lastValue holds either the NULL sentinel, meaning nothing has passed yet, or the key of the last
 * value sent downstream.
 */
class DistinctUntilChangedCollector<T>(private val operator: DistinctFlowImpl<T>, private val lastValue: Ref.ObjectRef<Any?>, private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val key = operator.keySelector(value)
        val previousKey = lastValue.element
        // Keys are compared, not values; the NULL check always lets the first value through, and
        // later values pass only when their key is not equivalent to the stored one.
        if (previousKey === NULL || !operator.areEquivalent(previousKey, key)) {
            this.lastValue.element = key
            this.downstream.emit(value)
        }
    }
}
