package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Never returns normally: collecting a StateFlow ends only by cancellation or an exception.
 */
suspend fun <T> StateFlow<T>.collectStartOnce(collector: FlowCollector<T>): Nothing {
    var started = false
    collect { value ->
        // Skip the first emission, which is always the state at collection start.
        if (started) {
            collector.emit(value)
        }
        started = true
    }
}
