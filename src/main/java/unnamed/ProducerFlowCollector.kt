@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

/**
 * Forwards every emitted value to [producer], replacing null with the [NULL] surrogate.
 */
class ProducerFlowCollector(
    val producer: ProducerScope<Any>,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // The channel carries non-null Any, so null is sent as the NULL surrogate and the
            // receiver has to map it back.
            0 -> producer.send(value ?: NULL)
            1 -> producer.send(value ?: NULL)
            else -> producer.channel.send(value ?: NULL)
        }
    }
}
