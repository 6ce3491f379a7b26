/*
 * Forwards each channel element whose selector key has not been seen before, and drops later
 * elements with a repeated key.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <T, K> ProducerScope<T>.distinctByProducer(channel: ReceiveChannel<T>, selector: suspend (T) -> K) {
  val seen = HashSet<K>()
  for (element in channel) {
      val key = selector(element)
      if (key !in seen) {
          send(element)
          // The key is recorded only after the send succeeds.
          seen.add(key)
      }
  }
}
