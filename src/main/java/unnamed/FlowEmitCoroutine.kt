/*
 * Emits one value to the given collector, suspending until it is handled.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowEmitCoroutine(
    collector: FlowCollector<Any?>,
    it: Any?,
) {
    collector.emit(it)
}
