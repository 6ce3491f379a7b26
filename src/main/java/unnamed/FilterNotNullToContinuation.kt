/*
 * Keeps fields for a suspended filterNotNullTo call; invokeSuspend stores the resume result, sets
 * the sign bit of stateBits and drains channel into destination, skipping nulls. Both channel and
 * destination must be set beforehand or the non-null assertions throw.
 */
package unnamed

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.filterNotNullTo

class FilterNotNullToContinuation {
  var destination: MutableCollection<Any>? = null
  var channel: ReceiveChannel<Any?>? = null
  var iterator: ChannelIterator<Any?>? = null
  var result: Any? = null
  var stateBits: Int = 0

  suspend fun invokeSuspend(result: Any?): Any? {
    this.result = result
    stateBits = stateBits or Int.MIN_VALUE
    return channel!!.filterNotNullTo(destination!!)
  }
}
