package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

// Drops leading elements while the predicate holds, then forwards the first rejected element and everything after it.
fun <T> filterChannel(
    channel: ReceiveChannel<T>,
    predicate: suspend (T) -> Boolean,
): suspend ProducerScope<T>.() -> Unit = {
    for (element in channel) {
        // The first rejected element is sent before the break so that it is not dropped.
        if (!predicate(element)) {
            send(element)
            break
        }
    }
    for (element in channel) {
        // The predicate is no longer checked, so later matching elements pass through.
        send(element)
    }
}
