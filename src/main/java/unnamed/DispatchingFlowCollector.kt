/*
 * Forwards emissions to a wrapped collector in a mode chosen by kind. Kind 0 passes each value on,
 * and any other kind treats the value as a Flow and emits all of its items.
 */
package unnamed

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.coroutineContext

private class DispatchingFlowCollector(val collector: FlowCollector<Any?>, private val kind: Int): FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (this.kind) {
        0 -> {
          // Throws CancellationException once the job is cancelled, so no value reaches the
          // collector after cancellation.
          coroutineContext.ensureActive()
          return collector.emit(value)
        }
        else -> return emitAllFrom(value as Flow<Any?>)
    }
  }

  suspend fun emitAllFrom(other: Flow<Any?>) {
    return collector.emitAll(other)
  }
}
