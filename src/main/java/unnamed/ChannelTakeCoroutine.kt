/*
 * Runs inside a producer coroutine: one loop receives and discards the prefix, and a second loop
 * forwards every later element with send.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

// Skips the first [count] elements of [channel] and sends the rest.
class ChannelTakeCoroutine<T>(@JvmField val channel: ReceiveChannel<T>, @JvmField val count: Int) {
    suspend fun ProducerScope<T>.takeInto() {
        if (count < 0) throw IllegalArgumentException("Requested element count $count is less than zero.")
        var remaining = count
        if (remaining > 0) {
            for (element in this@ChannelTakeCoroutine.channel) {
                // With count 2, two receives bring remaining to 0; if the channel closes sooner,
                // the second loop ends at once and nothing is sent.
                remaining--
                if (remaining == 0) break
            }
        }
        for (element in this@ChannelTakeCoroutine.channel) {
            send(element)
        }
    }
}
