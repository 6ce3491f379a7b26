/*
 * Suspends while draining every element of the channel into the destination, returning that same
 * collection once the channel closes.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toCollection

class ToCollectionContinuation(
    private val destination: MutableCollection<Any>,
    private val channel: ReceiveChannel<Any>,
) {
    suspend operator fun invoke(): MutableCollection<Any> {
        return channel.toCollection(destination)
    }
}
