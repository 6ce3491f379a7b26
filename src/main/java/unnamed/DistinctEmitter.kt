package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Drops values while the predicate holds; once it fails, every value is passed on.
class DistinctEmitter<T>(
    @JvmField val prev: Ref.BooleanRef,
    @JvmField val downstream: FlowCollector<T>,
    @JvmField val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (prev.element) {
            downstream.emit(value)
        } else {
            if (predicate(value)) {
                return
            }
            // Set only after the first value fails the predicate, so every later value skips the
            // predicate entirely.
            prev.element = true
            downstream.emit(value)
        }
    }
}
