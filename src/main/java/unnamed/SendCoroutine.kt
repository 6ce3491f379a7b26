/*
 * Suspends until the channel accepts item, and sending to a closed channel throws.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel

internal class SendCoroutine(private val channel: SendChannel<Any?>, private val item: Any?) {
  suspend fun run() {
    channel.send(item)
  }
}
