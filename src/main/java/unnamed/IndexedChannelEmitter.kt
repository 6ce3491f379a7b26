/*
 * Collects a flow's values into a shared channel, tagging each one with this emitter's fixed index
 * so the receiver can tell the sources apart.
 */
package unnamed

import kotlin.collections.IndexedValue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

public class IndexedChannelEmitter<T>(
  val channel: Channel<IndexedValue<T>>,
  val index: Int,
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    channel.send(IndexedValue(index, value))
    // Let other coroutines run before the next value
    yield()
  }
}
