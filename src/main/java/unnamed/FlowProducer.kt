/*
 * Passes each value the flow emits to a ProducerFlowCollector built around the given producer
 * scope, and suspends until the flow completes.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

class FlowProducer(
    private val flow: Flow<Any?>,
) {
    suspend fun invoke(producer: ProducerScope<Any?>) {
        flow.collect(ProducerFlowCollector(producer, 1))
    }
}
