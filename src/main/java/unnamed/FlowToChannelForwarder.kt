/*
 * Collects the flow into a ChannelSendingCollector built from the producer scope, and suspends
 * until the flow completes.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

class FlowToChannelForwarder<T>(private val flow: Flow<T>, private val scope: ProducerScope<T>) {
    suspend fun forward() {
        flow.collect(ChannelSendingCollector(scope, 0))
    }
}
