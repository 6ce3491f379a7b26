/*
 * Flat-maps a channel inside a producer: each received element is transformed, and its inner
 * channel is fully forwarded into this scope before the next element is read.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toChannel

private suspend fun <T, R> ProducerScope<R>.ChannelFlatMapProducer(
    channel: ReceiveChannel<T>,
    transform: suspend (T) -> ReceiveChannel<R>,
) {
    for (element in channel) {
        val inner = transform(element)
        inner.toChannel(this)
    }
}
