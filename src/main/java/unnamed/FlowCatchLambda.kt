package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [fallback] for errors accepted by [predicate] and rethrows all others.
 */
fun <T> emitFallbackOnError(
    predicate: (Throwable) -> Boolean,
    fallback: T
): suspend FlowCollector<T>.(Throwable) -> Unit = { error ->
    if (!predicate(error)) {
        // Rejected errors propagate unchanged, so the fallback is never emitted.
        throw error
    }
    emit(fallback)
}
