package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

// Sends elements of [channel] until the first one that fails [predicate].
class ChannelFilterCoroutine<T>(@JvmField val channel: ReceiveChannel<T>, @JvmField val predicate: suspend (T) -> Boolean) {
    suspend fun ProducerScope<T>.takeWhileInto() {
        // The first failing element is received and dropped, and nothing after it is sent.
        for (e in this@ChannelFilterCoroutine.channel) if (predicate(e)) send(e) else break
    }
}
