/*
 * Passes one channel receive result to a flow collector, emitting a successful value and returning
 * whether collection should go on.
 */
package unnamed

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.FlowCollector

class ChannelResultEmitter(private val collector: FlowCollector<Any?>) {
    suspend fun collect(result: ChannelResult<Any?>): Boolean {
        if (result.isSuccess) {
            collector.emit(result.getOrThrow())
        }
        // A channel closed with a cause rethrows it, a cleanly closed one returns false, and a
        // failed but open result returns true.
        return if (result.isClosed) {
            val throwable = result.exceptionOrNull()
            if (throwable != null) {
                throw throwable
            } else {
                false
            }
        } else true
    }
}
