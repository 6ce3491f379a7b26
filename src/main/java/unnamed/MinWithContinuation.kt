/*
 * Suspends until the channel closes, then returns the smallest element by the comparator, or null
 * if nothing was received.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.minWith as channelMinWith

public suspend fun <E> ReceiveChannel<E>.minWith(comparator: Comparator<in E>): E? {
    return channelMinWith(comparator)
}
