/*
 * Receives and counts every element, suspending until the channel is closed, then returns the
 * count.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

private suspend fun CountChannelContinuation(channel: ReceiveChannel<Any?>): Int {
  var count: Int = 0
  for (element in channel) {
    count++
  }
  return count
}
