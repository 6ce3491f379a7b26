package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Sends every value received from [channel], transformed together with its running index, to the
 * producer scope.
 */
class IndexedChannelCollector<T, R>(
  private val channel: ReceiveChannel<T>,
  private val transform: suspend (Int, T) -> R,
) {
  suspend fun ProducerScope<R>.collectIndexed() {
    // The index starts at zero and rises once per received value. The loop ends when the channel
    // is closed.
    var index = 0
    for (value in this@IndexedChannelCollector.channel) {
      send(transform(index++, value))
    }
  }
}
