/*
 * Runs a ChannelFlow by sending its collected elements into a given producer scope, suspending
 * until collection ends; the file-level suppressions let this class call collectTo across
 * visibility limits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

class CollectFlowToProducerCoroutine<T>(private val flow: ChannelFlow<T>) {
  suspend fun run(producerScope: ProducerScope<T>) {
    flow.collectTo(producerScope)
  }
}
