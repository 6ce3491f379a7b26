/*
 * Passes each value to the downstream collector paired with a running index, which is kept in a
 * shared IntRef. Every emit reads the current count and then advances it.
 */
package unnamed

import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class IndexingFlowCollector<T>(
    private val downstream: FlowCollector<IndexedValue<T>>,
    private val index: Ref.IntRef,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The post-increment returns the old count. After Int.MAX_VALUE it wraps to a negative
        // number, and the check below reports that as overflow.
        val current = index.element++
        if (current < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        downstream.emit(IndexedValue(current, value))
    }
}
