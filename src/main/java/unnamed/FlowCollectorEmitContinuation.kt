/*
 * Stores the given value in a private field, then emits null to the collector and returns what
 * that emit returns.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorEmitContinuation(private val collector: FlowCollector<Any?>) {

    private var result: Any? = null

    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        return collector.emit(null)
    }
}
