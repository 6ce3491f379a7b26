package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

// Sends every element received from the channel on to the producer.
class ChannelForwardingProducer<T> constructor(val channel: ReceiveChannel<T>) : suspend (ProducerScope<T>) -> Unit {

    override suspend fun invoke(producer: ProducerScope<T>) {
        // Ends when the channel closes; a close cause is rethrown from this loop.
        for (element in channel) {
            producer.send(element)
        }
    }

}
