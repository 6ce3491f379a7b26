/*
 * Drains the channel until it closes, then yields its last element or null.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.lastOrNull

suspend fun <E> LastOrNullContinuation(channel: ReceiveChannel<E>): E? = channel.lastOrNull()
