package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow, forwarding its values into the producer scope.
 */
class FlowProducerCoroutine(
    private val flow: Flow<Any>
): suspend (ProducerScope<Any>) -> Unit
{
    override suspend fun invoke(producerScope: ProducerScope<Any>) {
        // Returns only once the flow completes or fails, since collect suspends.
        flow.collect(ProducerFlowCollector(producerScope, 0))
    }
}
