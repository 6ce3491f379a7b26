package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

/** Counts the emitted values that match [predicate] into [count]. */
class CountingFlowCollector<T>(
    val predicate: suspend (T) -> Boolean,
    val count: Ref.IntRef
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The count is shared by reference, so the caller reads it after collection.
        if (predicate(value)) count.element++
    }
}
