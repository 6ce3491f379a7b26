package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

/** Sends every element of [channel], mapped by [transform], to the producer scope. */
class ChannelMappingProducer(
    val channel: ReceiveChannel<Any?>,
    val transform: suspend (Any?) -> Any?
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(producerScope: ProducerScope<Any?>) {
        // consumeEach cancels the channel when it finishes or fails, and send suspends while the
        // producer's buffer is full.
        channel.consumeEach { element: Any? ->
            producerScope.send(transform(element))
        }
    }
}
