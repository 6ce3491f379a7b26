/*
 * Suspends until the channel delivers its first element, then returns that element.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.elementAt

class ElementAtContinuation(
    private val channel: ReceiveChannel<Any>,
) {
    suspend operator fun invoke(): Any? {
        return channel.elementAt(0)
    }
}
