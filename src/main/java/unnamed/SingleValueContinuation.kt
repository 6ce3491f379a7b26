/*
 * Waits for the channel to close and returns its only element; an empty channel or a second
 * element throws.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.single

private suspend fun SingleValueContinuation(channel: ReceiveChannel<Any?>): Any? = channel.single()
