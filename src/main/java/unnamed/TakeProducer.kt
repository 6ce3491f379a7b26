/*
 * Forwards at most count channel elements; a count of zero reads nothing, and a negative count
 * throws.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <T> ProducerScope<T>.takeProducer(channel: ReceiveChannel<T>, count: Int) {
    if (count == 0) return
    if (count < 0) throw IllegalArgumentException("Requested element count $count is less than zero.")
    var counter = count
    for (t in channel) {
        send(t)
        // With a count of 2, the loop breaks right after the second send and leaves later elements
        // unread.
        if (--counter == 0) break
    }
}
