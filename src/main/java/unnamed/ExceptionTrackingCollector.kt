/*
 * Wraps a flow collector so that any throwable raised by its emit is stored in a shared reference
 * and then rethrown unchanged.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ExceptionTrackingCollector<T>(
    val collector: FlowCollector<T>,
    val failure: Ref.ObjectRef<Throwable?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        try {
            collector.emit(value)
        } catch (t: Throwable) {
            // Recorded before rethrowing so the ref's owner can tell which error came from the
            // wrapped collector.
            failure.element = t
            throw t
        }
    }
}
