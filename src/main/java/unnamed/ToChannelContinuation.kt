/*
 * Sends every element of the receiver into destination, waiting on each send, and returns
 * destination when the source closes.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

internal suspend fun <T, C : SendChannel<T>> ReceiveChannel<T>.toChannel(
    destination: C,
): C {
    for (element in this) {
        destination.send(element)
    }
    return destination
}
