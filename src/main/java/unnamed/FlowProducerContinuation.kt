package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

/**
 * Sends every value collected from [flow] to this producer's channel.
 */
internal suspend fun <T> ProducerScope<T>.emitFlow(flow: Flow<T>) {
    // send suspends while the channel is full, so collecting runs no faster than the consumer.
    flow.collect { value ->
        send(value)
    }
}
