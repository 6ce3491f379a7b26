/*
 * Each collection builds a fresh previous-key holder and wraps the collector, with this flow
 * supplying the key selector and equivalence test.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

class DistinctFlow<T : Any>(
    private val upstream: Flow<T>,
    val keySelector: (T) -> Any?,
    val areEquivalent: ((Any?, Any?) -> Boolean)
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val previousKey = Ref.ObjectRef<Any?>()
        // The NULL sentinel, not Kotlin null, means no key has been seen yet, since a real key may
        // be null.
        previousKey.element = NULL
        upstream.collect(DistinctUntilChangedCollector(this, previousKey, collector))
    }
}
